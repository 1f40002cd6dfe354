// Stand-in (not the real SDK) for the smart-camera SDK's AbsBizBundleFamilyService, written from the project's call sites.
package com.tuya.smart.commonbiz.bizbundle.family.api;

public abstract class AbsBizBundleFamilyService {
    public abstract long getCurrentHomeId();

    /** Makes the home current. */
    public abstract void shiftCurrentFamily(long familyId, String curName);
}
