// Stand-in for the face SDK's detection status enum: the statuses the face-check screens name, and
// DetectRemindCodeNoFaceDetected, which they don't.
package com.baidu.idl.face.platform;

public enum FaceStatusNewEnum {
    OK, DetectRemindCodeNoFaceDetected,
    DetectRemindCodeOcclusionLeftEye, DetectRemindCodeOcclusionRightEye, DetectRemindCodeOcclusionNose,
    DetectRemindCodeOcclusionMouth, DetectRemindCodeOcclusionLeftContour,
    DetectRemindCodeOcclusionRightContour, DetectRemindCodeOcclusionChinContour,
    DetectRemindCodeTimeout, DetectRemindCodeImageBlured,
    DetectRemindCodePitchOutofDownRange, DetectRemindCodePitchOutofUpRange,
    DetectRemindCodeYawOutofLeftRange, DetectRemindCodeYawOutofRightRange,
    FaceLivenessActionTypeLiveEye, FaceLivenessActionTypeLiveMouth, FaceLivenessActionTypeLiveYawLeft,
    FaceLivenessActionTypeLiveYawRight, FaceLivenessActionTypeLivePitchUp,
    FaceLivenessActionTypeLivePitchDown, FaceLivenessActionComplete
}
