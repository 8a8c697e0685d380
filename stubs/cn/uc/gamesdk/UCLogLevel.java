// Stand-in for the UC Game SDK's UCLogLevel (the SDK is served by no registry).
package cn.uc.gamesdk;

public enum UCLogLevel {
	DEBUG
}
