/*
 * PictureSelector 2.x 的图片加载引擎接口 ImageEngine 的替身（plain stand-in）：替身不显示相册，
 * 不用引擎加载图片，所以接口里没有方法；应用的 GlideEngine 实现它，交给 loadImageEngine。
 */
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
