// Stand-in for the UC Game SDK's UCCallbackListenerNullException (the SDK is served by no registry).
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends Exception {
}
