/*
 * Injection target; the video player's generated component is cast to this type.
 */
package productdetails;

public interface VideoPlayerComponent {
    void injectVideoPlayer();
}
