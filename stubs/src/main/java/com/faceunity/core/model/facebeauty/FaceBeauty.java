/*
 * Each setter here only stores its value in its field and each getter returns it, so a value set
 * here changes no picture, while in the FaceUnity SDK setting a value on a FaceBeauty that the
 * render kit is using also passes that value to the renderer.
 */
package com.faceunity.core.model.facebeauty;

import com.faceunity.core.entity.FUBundleData;

/*
 * Stand-in for the FaceUnity beauty SDK (com.faceunity:core, not served; camera/GPU bound): the
 * beauty settings (filter, skin and shape intensities), kept as set; nothing is rendered with them.
 */
public class FaceBeauty {
    private final FUBundleData bundle;
    private String filterName = "origin";
    private int blurType = 2;
    private boolean enableBlurUseMask = false;
    private float blurIntensity;
    private float browHeightIntensity;
    private float browSpaceIntensity;
    private float browThickIntensity;
    private float canthusIntensity;
    private float cheekBonesIntensity;
    private float cheekCircleIntensity;
    private float cheekNarrowIntensity;
    private float cheekShortIntensity;
    private float cheekSmallIntensity;
    private float cheekThinningIntensity;
    private float cheekVIntensity;
    private float chinIntensity;
    private float colorIntensity;
    private float eyeBrightIntensity;
    private float eyeEnlargingIntensityV2;
    private float eyeHeightIntensity;
    private float eyeRotateIntensity;
    private float eyeSpaceIntensity;
    private float faceShapeIntensity;
    private float faceThreeIntensity;
    private float filterIntensity;
    private float forHeadIntensityV2;
    private float lipThickIntensity;
    private float longNoseIntensity;
    private float lowerJawIntensity;
    private float mouthIntensityV2;
    private float noseIntensityV2;
    private float philtrumIntensity;
    private float redIntensity;
    private float removeLawPatternIntensity;
    private float removePouchIntensity;
    private float sharpenIntensity;
    private float smileIntensity;
    private float toothIntensity;

    public FaceBeauty(FUBundleData bundle) {
        this.bundle = bundle;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public int getBlurType() {
        return blurType;
    }

    public void setBlurType(int blurType) {
        this.blurType = blurType;
    }

    public boolean getEnableBlurUseMask() {
        return enableBlurUseMask;
    }

    public void setEnableBlurUseMask(boolean enableBlurUseMask) {
        this.enableBlurUseMask = enableBlurUseMask;
    }

    public float getBlurIntensity() {
        return blurIntensity;
    }

    public void setBlurIntensity(float blurIntensity) {
        this.blurIntensity = blurIntensity;
    }

    public float getBrowHeightIntensity() {
        return browHeightIntensity;
    }

    public void setBrowHeightIntensity(float browHeightIntensity) {
        this.browHeightIntensity = browHeightIntensity;
    }

    public float getBrowSpaceIntensity() {
        return browSpaceIntensity;
    }

    public void setBrowSpaceIntensity(float browSpaceIntensity) {
        this.browSpaceIntensity = browSpaceIntensity;
    }

    public float getBrowThickIntensity() {
        return browThickIntensity;
    }

    public void setBrowThickIntensity(float browThickIntensity) {
        this.browThickIntensity = browThickIntensity;
    }

    public float getCanthusIntensity() {
        return canthusIntensity;
    }

    public void setCanthusIntensity(float canthusIntensity) {
        this.canthusIntensity = canthusIntensity;
    }

    public float getCheekBonesIntensity() {
        return cheekBonesIntensity;
    }

    public void setCheekBonesIntensity(float cheekBonesIntensity) {
        this.cheekBonesIntensity = cheekBonesIntensity;
    }

    public float getCheekCircleIntensity() {
        return cheekCircleIntensity;
    }

    public void setCheekCircleIntensity(float cheekCircleIntensity) {
        this.cheekCircleIntensity = cheekCircleIntensity;
    }

    public float getCheekNarrowIntensity() {
        return cheekNarrowIntensity;
    }

    public void setCheekNarrowIntensity(float cheekNarrowIntensity) {
        this.cheekNarrowIntensity = cheekNarrowIntensity;
    }

    public float getCheekShortIntensity() {
        return cheekShortIntensity;
    }

    public void setCheekShortIntensity(float cheekShortIntensity) {
        this.cheekShortIntensity = cheekShortIntensity;
    }

    public float getCheekSmallIntensity() {
        return cheekSmallIntensity;
    }

    public void setCheekSmallIntensity(float cheekSmallIntensity) {
        this.cheekSmallIntensity = cheekSmallIntensity;
    }

    public float getCheekThinningIntensity() {
        return cheekThinningIntensity;
    }

    public void setCheekThinningIntensity(float cheekThinningIntensity) {
        this.cheekThinningIntensity = cheekThinningIntensity;
    }

    public float getCheekVIntensity() {
        return cheekVIntensity;
    }

    public void setCheekVIntensity(float cheekVIntensity) {
        this.cheekVIntensity = cheekVIntensity;
    }

    public float getChinIntensity() {
        return chinIntensity;
    }

    public void setChinIntensity(float chinIntensity) {
        this.chinIntensity = chinIntensity;
    }

    public float getColorIntensity() {
        return colorIntensity;
    }

    public void setColorIntensity(float colorIntensity) {
        this.colorIntensity = colorIntensity;
    }

    public float getEyeBrightIntensity() {
        return eyeBrightIntensity;
    }

    public void setEyeBrightIntensity(float eyeBrightIntensity) {
        this.eyeBrightIntensity = eyeBrightIntensity;
    }

    public float getEyeEnlargingIntensityV2() {
        return eyeEnlargingIntensityV2;
    }

    public void setEyeEnlargingIntensityV2(float eyeEnlargingIntensityV2) {
        this.eyeEnlargingIntensityV2 = eyeEnlargingIntensityV2;
    }

    public float getEyeHeightIntensity() {
        return eyeHeightIntensity;
    }

    public void setEyeHeightIntensity(float eyeHeightIntensity) {
        this.eyeHeightIntensity = eyeHeightIntensity;
    }

    public float getEyeRotateIntensity() {
        return eyeRotateIntensity;
    }

    public void setEyeRotateIntensity(float eyeRotateIntensity) {
        this.eyeRotateIntensity = eyeRotateIntensity;
    }

    public float getEyeSpaceIntensity() {
        return eyeSpaceIntensity;
    }

    public void setEyeSpaceIntensity(float eyeSpaceIntensity) {
        this.eyeSpaceIntensity = eyeSpaceIntensity;
    }

    public float getFaceShapeIntensity() {
        return faceShapeIntensity;
    }

    public void setFaceShapeIntensity(float faceShapeIntensity) {
        this.faceShapeIntensity = faceShapeIntensity;
    }

    public float getFaceThreeIntensity() {
        return faceThreeIntensity;
    }

    public void setFaceThreeIntensity(float faceThreeIntensity) {
        this.faceThreeIntensity = faceThreeIntensity;
    }

    public float getFilterIntensity() {
        return filterIntensity;
    }

    public void setFilterIntensity(float filterIntensity) {
        this.filterIntensity = filterIntensity;
    }

    public float getForHeadIntensityV2() {
        return forHeadIntensityV2;
    }

    public void setForHeadIntensityV2(float forHeadIntensityV2) {
        this.forHeadIntensityV2 = forHeadIntensityV2;
    }

    public float getLipThickIntensity() {
        return lipThickIntensity;
    }

    public void setLipThickIntensity(float lipThickIntensity) {
        this.lipThickIntensity = lipThickIntensity;
    }

    public float getLongNoseIntensity() {
        return longNoseIntensity;
    }

    public void setLongNoseIntensity(float longNoseIntensity) {
        this.longNoseIntensity = longNoseIntensity;
    }

    public float getLowerJawIntensity() {
        return lowerJawIntensity;
    }

    public void setLowerJawIntensity(float lowerJawIntensity) {
        this.lowerJawIntensity = lowerJawIntensity;
    }

    public float getMouthIntensityV2() {
        return mouthIntensityV2;
    }

    public void setMouthIntensityV2(float mouthIntensityV2) {
        this.mouthIntensityV2 = mouthIntensityV2;
    }

    public float getNoseIntensityV2() {
        return noseIntensityV2;
    }

    public void setNoseIntensityV2(float noseIntensityV2) {
        this.noseIntensityV2 = noseIntensityV2;
    }

    public float getPhiltrumIntensity() {
        return philtrumIntensity;
    }

    public void setPhiltrumIntensity(float philtrumIntensity) {
        this.philtrumIntensity = philtrumIntensity;
    }

    public float getRedIntensity() {
        return redIntensity;
    }

    public void setRedIntensity(float redIntensity) {
        this.redIntensity = redIntensity;
    }

    public float getRemoveLawPatternIntensity() {
        return removeLawPatternIntensity;
    }

    public void setRemoveLawPatternIntensity(float removeLawPatternIntensity) {
        this.removeLawPatternIntensity = removeLawPatternIntensity;
    }

    public float getRemovePouchIntensity() {
        return removePouchIntensity;
    }

    public void setRemovePouchIntensity(float removePouchIntensity) {
        this.removePouchIntensity = removePouchIntensity;
    }

    public float getSharpenIntensity() {
        return sharpenIntensity;
    }

    public void setSharpenIntensity(float sharpenIntensity) {
        this.sharpenIntensity = sharpenIntensity;
    }

    public float getSmileIntensity() {
        return smileIntensity;
    }

    public void setSmileIntensity(float smileIntensity) {
        this.smileIntensity = smileIntensity;
    }

    public float getToothIntensity() {
        return toothIntensity;
    }

    public void setToothIntensity(float toothIntensity) {
        this.toothIntensity = toothIntensity;
    }
}
