// Stand-in for the UC Game SDK's UCCallbackListener (the SDK is served by no registry).
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {
	void callback(int code, T data);
}
