// Stand-in for the UC Game SDK's IGameUserLogin (the SDK is served by no registry).
package cn.uc.gamesdk;

public interface IGameUserLogin {
	GameUserLoginResult process(String userName, String passWord);
}
