/*
 * Holds public, mutable face-quality thresholds with default values; callers set fields directly,
 * and being Serializable lets a whole instance be passed or stored as one object.
 */
package com.baidu.idl.face.platform2;

import java.io.Serializable;

public class FaceConfig implements Serializable {
    /**
     * FaceConfig配置相关参数
     */

    // 设置最小光照阈值
    public float brightnessValue = 40;
    // 设置最大模糊度阈值
    public float blurnessValue = 0.7f;
    // 图像遮挡阈值
    public float occlusionValue = 0.5f;
    // 头部姿态角阈值
    public int headPitchValue = 10;
    /**
     * Yaw and roll default to 10, like pitch.
     */
    public int headYawValue = 10;
    public int headRollValue = 10;

    // 抠图框大小阈值
    public int cropFaceValue = 600;
    // 设置最小人脸阈值
    public int minFaceSize = 200;
    public boolean isCheckFaceQuality = true; // 是否需要检测人脸质量
    // 设置非人脸阈值
    public float notFaceValue = 0.8f;
}
