#!/usr/bin/env python3
"""The Android part of the Maven build (generate-sources), run from the project root.

1. Unpacks every AAR that Maven copied to target/aar: its classes.jar goes into target/classes
   (so the compilers and the tests see it), its res/ into target/aar-res/<name>.
2. Makes those resources linkable by Debian's aapt (v1), which is older than the libraries.
3. Links src/main/res with them against framework-res.apk: R.java for the app, the cloud-tool
   module and every library package, and the resource APK that Robolectric reads.
4. Writes com/android/tools/test_config.properties, which tells Robolectric where they are.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

TARGET = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else 'target')
AARS = os.path.join(TARGET, 'aar')
AAR_RES = os.path.join(TARGET, 'aar-res')
CLASSES = os.path.join(TARGET, 'classes')
GEN = os.path.join(TARGET, 'generated-sources', 'r')
APK = os.path.join(TARGET, 'resources.ap_')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.abspath('src/main/AndroidManifest.xml')
RES = os.path.abspath('src/main/res')
ASSETS = os.path.abspath('src/main/assets')
# Packages whose R the project's own code imports besides the application's.
OWN_PACKAGES = ['com.tuya.smart.ipc.camera.cloudtool']


def fix_values(path):
    """aapt v1 wants <item type="id"/> for ids, and no format on, or repeat of, a framework attr in
    a declare-styleable."""
    s = open(path, encoding='utf-8').read()
    o = s
    s = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)

    def styleable(m):
        seen = set()

        def attr(am):
            tag = am.group(0)
            name = re.search(r'name="([^"]+)"', tag).group(1)
            if name in seen:
                return ''
            seen.add(name)
            if name.startswith('android:') and 'format=' in tag:
                tag = re.sub(r'\s+format="[^"]*"', '', tag)
            return tag
        return re.sub(r'<attr\b[^>]*?/>', attr, m.group(0))
    s = re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, s, flags=re.S)
    if s != o:
        open(path, 'w', encoding='utf-8').write(s)


def fix_layout(path):
    """aapt v1 does not accept forward @id references."""
    s = open(path, encoding='utf-8').read()
    s2 = s.replace('="@id/', '="@+id/')
    if s2 != s:
        open(path, 'w', encoding='utf-8').write(s2)


def unpack(aar):
    """Returns (package, res dir or None) of one AAR, unpacking it once."""
    name = os.path.basename(aar)[:-4]
    out = os.path.join(AAR_RES, name)
    stamp = os.path.join(out, '.done')
    with zipfile.ZipFile(aar) as z:
        manifest = z.read('AndroidManifest.xml').decode('utf-8')
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if not os.path.exists(stamp) or not os.path.exists(CLASSES):
            shutil.rmtree(out, ignore_errors=True)
            os.makedirs(out)
            for entry in z.namelist():
                if entry.startswith('res/') and not entry.endswith('/'):
                    z.extract(entry, out)
            if 'classes.jar' in z.namelist():
                jar = os.path.join(out, 'classes.jar')
                with open(jar, 'wb') as f:
                    f.write(z.read('classes.jar'))
                with zipfile.ZipFile(jar) as cz:
                    for entry in cz.namelist():
                        if entry.endswith('.class'):
                            cz.extract(entry, CLASSES)
            for dp, _, fn in os.walk(os.path.join(out, 'res')):
                for f in fn:
                    if f.endswith('.xml'):
                        if '/values' in dp:
                            fix_values(os.path.join(dp, f))
                        elif re.search(r'/layout[^/]*$', dp):
                            fix_layout(os.path.join(dp, f))
            open(stamp, 'w').close()
    res = os.path.join(out, 'res')
    return package, (res if os.path.isdir(res) else None)


def main():
    os.makedirs(CLASSES, exist_ok=True)
    packages, res_dirs = [], []
    for aar in sorted(os.listdir(AARS)):
        if aar.endswith('.aar'):
            package, res = unpack(os.path.join(AARS, aar))
            packages.append(package)
            if res:
                res_dirs.append(res)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    extra = sorted(set(packages + OWN_PACKAGES))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', MANIFEST, '-I', FRAMEWORK, '-J', GEN, '-F', APK,
           '--extra-packages', ':'.join(extra), '-S', RES]
    for res in res_dirs:
        cmd += ['-S', res]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    r = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout)
        sys.exit(r.returncode)
    config = os.path.join(CLASSES, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % APK)
        f.write('android_merged_manifest=%s\n' % MANIFEST)
        f.write('android_merged_assets=%s\n' % ASSETS)
        f.write('android_custom_package=com.qualevan.cca3.android\n')


if __name__ == '__main__':
    main()
