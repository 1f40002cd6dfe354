/*
 * Builds and runs one HTTP call through OkHttpUtils from settings gathered by chained setters,
 * then reports the outcome to a UICallBack. execute first checks connectivity and the URL. It then
 * picks a builder from the method: a form post with file parts, a JSON body post, or a GET with
 * query params. It applies the three timeouts and starts the call with a callback. The anonymous
 * Callback parses the body into responseClazz with Gson and, unless isDataBaseDownload is set,
 * also into a JSONObject whose success flag decides between onSuccess and onError. Each outcome
 * calls both the one-argument and the two-argument variant of the UICallBack method.
 */
package com.qualevan.cca3.android.net;

import android.accounts.AuthenticatorException;
import android.net.ParseException;

import com.bumptech.glide.load.HttpException;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.qualevan.cca3.android.MyApplication;
import com.qualevan.cca3.android.utils.LogUtil;
import com.qualevan.cca3.android.utils.NetworkUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetRequest {

    /**
     * Serialized by Gson as the JSON request body; only POST_STRING reads it.
     */
    private Object requestObject;
    private Object tag;
    private String url;
    /**
     * Form fields for POST and query parameters for GET; POST_STRING ignores them, and null means
     * none are added.
     */
    private Map<String, String> params;
    private Method method;
    /**
     * The call built by execute, or one given through setRequestCall; it stays set after execute
     * so getRequestCall can return it.
     */
    private RequestCall requestCall;
    /**
     * Timeouts are in milliseconds, so 30 * 1000L is 30 seconds.
     */
    private long connTimeOut = 30 * 1000L;
    private long readTimeOut = 30 * 1000L;
    private long writeTimeOut = 30 * 1000L;
    /**
     * The type Gson builds from the body; that object is what onSuccess receives.
     */
    private Class<?> responseClazz;
    /**
     * Status of the latest response, written in parseNetworkResponse and read in onResponse to
     * pick the re-login message for 401 and 403.
     */
    private int responseCode;
    /**
     * Parts collected by addFile; only POST sends them.
     */
    private List<FileInput> files = new ArrayList<>();
    /**
     * When true, the body goes to the caller as the Gson object without any check of a success
     * field.
     */
    private boolean isDataBaseDownload = false;


    /**
     * File parts are added before the form fields; with no files and null params the form is
     * empty.
     */
    private RequestCall post() {
        PostFormBuilder postFormBuilder = OkHttpUtils.post();

        postFormBuilder.url(url);

        for (FileInput fileInput : files) {
            postFormBuilder.addFile(fileInput.key, fileInput.filename, fileInput.file);
        }

        if (params != null) {
            Set<Map.Entry<String, String>> params = this.params.entrySet();
            for (Map.Entry<String, String> entry : params) {
                postFormBuilder.addParams(entry.getKey(), entry.getValue());
            }
        }
        return postFormBuilder.build();
    }

    /**
     * Sends requestObject as a UTF-8 JSON body; params and files play no part here.
     */
    private RequestCall postString() {
        PostStringBuilder postFormBuilder = OkHttpUtils.postString();
        postFormBuilder.url(url).content(new Gson().toJson(this.requestObject));
        postFormBuilder.mediaType(MediaType.parse("application/json; charset=utf-8"));
        return postFormBuilder.build();
    }

    /**
     * GetBuilder appends params to the URL as a query string.
     */
    private RequestCall get() {
        GetBuilder getBuilder = OkHttpUtils.get();
        getBuilder.url(url);
        if (params != null) {
            Set<Map.Entry<String, String>> params = this.params.entrySet();
            for (Map.Entry<String, String> entry : params) {
                getBuilder.addParams(entry.getKey(), entry.getValue());
            }
        }
        return getBuilder.build();
    }

    /**
     * Each early failure returns before any call is built; url must be set first, because
     * startsWith is called on it.
     */
    public void execute(final UICallBack callback) {
        if (!NetworkUtil.isConnect(MyApplication.Companion.getContext())) {
            callback.onError("请检查网络连接！");
            callback.onError("请检查网络连接！", null);
            return;
        }

        if ((!url.startsWith("http")) && (!url.startsWith("https"))) {
            callback.onError(String.format("接口无域名：%s", url));
            callback.onError(String.format("接口无域名：%s", url), null);
            return;
        }
        // A null method builds nothing, so requestCall keeps whatever it already held, for example
        // a call given through setRequestCall or one from an earlier execute; only when that is
        // null does the method-error branch run.
        if (method == Method.GET) {
            requestCall = get();
        } else if (method == Method.POST_STRING) {
            requestCall = postString();
        } else if (method == Method.POST) {
            requestCall = post();
        }

        if (requestCall != null) {
            requestCall.connTimeOut(connTimeOut).readTimeOut(readTimeOut).writeTimeOut(writeTimeOut);
            requestCall.execute(new Callback() {
                // Shared between parseNetworkResponse and onResponse: the Gson result that
                // onSuccess, and onError on a false success flag, pass to the caller.
                private Object obj;

                // Its return value becomes onResponse's response argument. A body that is empty
                // after trimming returns null and leaves obj null; onResponse then reports no
                // data, or calls onSuccess with null when isDataBaseDownload is set.
                public Object parseNetworkResponse(Response response, int id) throws Exception {
                    responseCode = response.code();
                    String json = response.body().string().trim();
                    if (json == null || json.equals("")) {
                        return null;
                    }

                    LogUtil.e("返回json: " + json);

                    // Gson and JSONObject parse the same text, and either can throw on a malformed
                    // body; JsonSyntaxException is one of the cases onError sorts out.
                    obj =  new Gson().fromJson(json,responseClazz);
                    Object result = obj;
                    if (!isDataBaseDownload) {
                        result = new JSONObject(json);
                    }
                    // Runs during parsing, before onResponse, so a caller can work with obj there,
                    // as UICallBack's own comment on this hook says.
                    callback.syncParseNetworkResponse(obj);
                    return result;
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    String tip = "";
                    if (call.isCanceled()) {
                        LogUtil.e("用户取消了请求!");

                    } else if (e instanceof SocketTimeoutException) {
                        tip = "网络请求超时" + e.getMessage();

                    } else if (e instanceof ConnectException || e instanceof HttpException) {
                        tip = "网络连接异常" + e.getMessage();

                    } else if (e instanceof ParseException || e instanceof JsonSyntaxException) {
                        tip = "json数据解析异常" + e.getMessage();

                    } else if (e instanceof NoRouteToHostException) {
                        tip = "网络异常：没有路由连接到本机，无法到达远程主机";

                    } else if (e instanceof PortUnreachableException) {
                        tip = "网络异常：ICMP端口不可达";

                    } else if (e instanceof ProtocolException) {
                        tip = "网络异常：底层协议异常：" + e.getMessage();

                    } else if (e instanceof SocketException) {
                        tip = "网络异常：socket异常";

                    } else if (e instanceof UnknownHostException) {
                        tip = "网络异常：主机不可达";

                    } else if (e instanceof UnknownServiceException) {
                        tip = "未知服务异常";

                    } else if (e instanceof URISyntaxException) {
                        tip = "URI语法异常";

                    } else if (e instanceof AuthenticatorException) {
                        tip = "认证异常，请退出重新登录！";

                    } else if (e instanceof IOException) {
                        // Catches the IOException subtypes not matched above.
                        tip = "服务器数据读取异常！";

                    } else {
                        tip = e.toString();
                    }
                    callback.onError(tip);
                    callback.onError(tip, null);
                }

                @Override
                public void onResponse(Object response, int id) {
                    if (isDataBaseDownload) {
                        callback.onSuccess(obj);
                        callback.onSuccess(obj, tag);
                        return;
                    }
                    try {
                        if (response == null) {
                            callback.onError("服务器无响应数据！");
                            callback.onError("服务器无响应数据！", null);
                            return;
                        }
                        // The cast holds because parseNetworkResponse returns a JSONObject
                        // whenever isDataBaseDownload is false.
                        JSONObject jsonObject = (JSONObject) response;
                        if (!jsonObject.isNull("success")) {
                            if (jsonObject.getBoolean("success")) {
                                callback.onSuccess(obj);
                                callback.onSuccess(obj, tag);

                            } else {
                                String tip = "服务器数据返回失败！";
                                // Non-2xx statuses get this far because validateReponse accepts
                                // every response.
                                if (responseCode == 401 || responseCode == 403) {
                                    tip = "验证失败，请重新登录！";
                                } else if (!jsonObject.isNull("errorMessages")) {
                                    JSONArray errArr = jsonObject.getJSONArray("errorMessages");
                                    if (errArr.length() > 0) {
                                        tip = errArr.length() > 0 ? "Tip：" + errArr.getString(0) : "服务器无错误数据响应！";
                                    }
                                }
                                callback.onError(tip);
                                // Only this failure passes obj, so the caller can read the
                                // server's parsed error body.
                                callback.onError(tip, obj);
                            }

                        } else {
                            callback.onError("服务器数据返回失败！");
                            callback.onError("服务器数据返回失败！", null);
                        }
                    } catch (JSONException e) {
                        callback.onError(e.getMessage());
                        callback.onError(e.getMessage(), null);
                    }
                }

                @Override
                public boolean validateReponse(Response response, int id) {
                    return true;
                }
            });
        } else {
            callback.onError("请求方法错误!");
            callback.onError("请求方法错误!", null);
        }

    }

    /**
     * The Boolean argument is unboxed into the primitive field.
     */
    public NetRequest isDataBaseDownload(Boolean isDataBaseDownload) {
        this.isDataBaseDownload = isDataBaseDownload;
        return this;
    }

    public NetRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public NetRequest setRequestObject(Object requestObject) {
        this.requestObject = requestObject;
        return this;
    }

    public NetRequest setParams(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public NetRequest setMethod(Method method) {
        this.method = method;
        return this;
    }

    public NetRequest setConnTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    public NetRequest setReadTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public NetRequest setWriteTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public NetRequest setResponsClazz(Class<?> responseClazz) {
        this.responseClazz = responseClazz;
        return this;
    }

    public NetRequest setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Parts accumulate across calls; only the POST builder sends them.
     */
    public NetRequest addFile(String key, String filename, File file) {
        this.files.add(new FileInput(key, filename, file));
        return this;
    }

    public RequestCall getRequestCall() {
        return requestCall;
    }

    /**
     * A call set here runs in execute only when method is null and so selects no builder.
     */
    public void setRequestCall(RequestCall requestCall) {
        this.requestCall = requestCall;
    }

    /**
     * POST sends a form with any file parts, POST_STRING a JSON body, and GET a query string.
     */
    public enum Method {
        GET,
        POST_STRING,
        POST;
    }

    /**
     * One multipart part: the form field key, the file name sent with it, and the file whose
     * content is uploaded.
     */
    public static class FileInput {
        public String key;
        public String filename;
        public File file;

        public FileInput(String name, String filename, File file) {
            this.key = name;
            this.filename = filename;
            this.file = file;
        }

        @Override
        public String toString() {
            return "FileInput{" +
                    "key='" + key + '\'' +
                    ", filename='" + filename + '\'' +
                    ", file=" + file +
                    '}';
        }
    }
}
