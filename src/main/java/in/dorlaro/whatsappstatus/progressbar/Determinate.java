/*
 * Contract for a progress view with a maximum and a current progress value.
 */
package in.dorlaro.whatsappstatus.progressbar;

public interface Determinate {
	void setMax(int max);
	void setProgress(int progress);
}
