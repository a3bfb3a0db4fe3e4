// Stand-in for the UMS face SDK's ActivityConstants: the name of the face SDK licence file in the
// app's assets. The project holds no licence, so no such file exists.
package com.chinaums.face.sdk.activity;

final class ActivityConstants {

    static final String licenseFileName = "idl-license.face-android";

    private ActivityConstants() {
    }
}
