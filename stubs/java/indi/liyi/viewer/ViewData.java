/*
 * Stand-in for indi.liyi.viewer's ViewData (working replacement): where one image of the viewer
 * comes from and where it sits on screen (x, width, height in px).
 */
package indi.liyi.viewer;

public class ViewData {

    private Object imageSrc;
    private float targetX;
    private float targetWidth;
    private float targetHeight;

    public void setImageSrc(Object imageSrc) {
        this.imageSrc = imageSrc;
    }

    public void setTargetX(float targetX) {
        this.targetX = targetX;
    }

    public void setTargetWidth(float targetWidth) {
        this.targetWidth = targetWidth;
    }

    public void setTargetHeight(float targetHeight) {
        this.targetHeight = targetHeight;
    }
}
