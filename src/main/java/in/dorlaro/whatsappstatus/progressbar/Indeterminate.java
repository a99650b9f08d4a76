/*
 * Contract for a progress view whose only setting is its animation speed.
 */
package in.dorlaro.whatsappstatus.progressbar;

public interface Indeterminate {
	void setAnimationSpeed(float speed);
}
