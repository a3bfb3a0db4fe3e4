// Stand-in for the Baidu face SDK's FaceConfig: the face-quality and liveness settings, kept as set.
package com.baidu.idl.face.platform;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings are only stored and none is checked; FaceSDKManager.initialize always fails in this
 * stub, so no detector ever reads them.
 */
public class FaceConfig {

    List<LivenessTypeEnum> livenessTypeList = new ArrayList<LivenessTypeEnum>();
    boolean livenessRandom;
    int livenessRandomCount;
    float blurnessValue;
    float brightnessValue;
    int cropFaceValue;
    int headPitchValue;
    int headRollValue;
    int headYawValue;
    int minFaceSize;
    float notFaceValue;
    float occlusionValue;
    boolean checkFaceQuality;
    int faceDecodeNumberOfThreads;

    public FaceConfig() {
    }

    public void setLivenessTypeList(List<LivenessTypeEnum> list) {
        this.livenessTypeList = list;
    }

    public void setLivenessRandom(boolean random) {
        this.livenessRandom = random;
    }

    public void setLivenessRandomCount(int count) {
        this.livenessRandomCount = count;
    }

    public void setBlurnessValue(float value) {
        this.blurnessValue = value;
    }

    public void setBrightnessValue(float value) {
        this.brightnessValue = value;
    }

    public void setCropFaceValue(int value) {
        this.cropFaceValue = value;
    }

    public void setHeadPitchValue(int value) {
        this.headPitchValue = value;
    }

    public void setHeadRollValue(int value) {
        this.headRollValue = value;
    }

    public void setHeadYawValue(int value) {
        this.headYawValue = value;
    }

    public void setMinFaceSize(int value) {
        this.minFaceSize = value;
    }

    public void setNotFaceValue(float value) {
        this.notFaceValue = value;
    }

    public void setOcclusionValue(float value) {
        this.occlusionValue = value;
    }

    public void setCheckFaceQuality(boolean check) {
        this.checkFaceQuality = check;
    }

    public void setFaceDecodeNumberOfThreads(int threads) {
        this.faceDecodeNumberOfThreads = threads;
    }
}
