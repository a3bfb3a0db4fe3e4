// Stand-in for the Baidu face SDK's FaceStatusEnum: how a liveness check ended.
package com.baidu.idl.face.platform;

public enum FaceStatusEnum {
    OK,
    /** No face was detected in time. */
    Error_DetectTimeout,
    /** The liveness actions were not done in time. */
    Error_LivenessTimeout,
    Error_Timeout
}
