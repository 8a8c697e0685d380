/*
 * Starts the UC game SDK and, once it reports success, opens the UC login and turns the resulting
 * session into a game-server login. InitUcGame locks the scene view and starts the SDK. Its
 * callback unlocks the view, shows a prompt on code -100 and calls ucSdkLogin on code 0.
 * ucSdkLogin locks again and opens the login. The login callback unlocks; on success it relocks,
 * swaps the session ID for a UC user ID through ForUserId_UC and sends that ID to the game server.
 */
package com.daldatec.game.uc;

import android.util.Log;

import cn.uc.gamesdk.GameUserLoginResult;
import cn.uc.gamesdk.IGameUserLogin;
import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.info.GameParamInfo;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.param.State;

public class InitUcGameLogin
{
	public void InitUcGame()
	{
		MainActivity act = MainActivity.getActivity();
		act.gSceneMan.viewLock();
		try
		{
			GameParamInfo gpi = new GameParamInfo();
			gpi.setCpId(UcSdkConfig.cpId);
			gpi.setGameId(UcSdkConfig.gameId);
			gpi.setServerId(UcSdkConfig.serverId);
			UCGameSDK.defaultSDK().initSDK(MainActivity.getActivity(), UCLogLevel.DEBUG, UcSdkConfig.debugMode, gpi, new UCCallbackListener<String>()
			{
				@Override
				public void callback(int code, String msg)
				{
					// Unlocking comes first, so the lock taken in InitUcGame is released whatever
					// the code; codes other than -100 and 0 are only logged.
					MainActivity.getActivity().gSceneMan.viewUnLock();
					Log.e("UCGameSDK", "UCGameSDK初始化接口返回数据 msg:" + msg + ",code:" + code + ",debug:" + UcSdkConfig.debugMode + "\n");
					switch (code)
					{
						case -100:
							// 初始化失败
							MainActivity
									.getActivity()
									.showPromptDialog(MainActivity.getActivity().getResources().getString(R.string.inlay_wx));
							break;
						case 0:
							// 初始化成功
							ucSdkLogin();
							break;
					}

				}
			});

		} catch (UCCallbackListenerNullException e1)
		{
			e1.printStackTrace();
		} catch (Exception e2)
		{
			e2.printStackTrace();
		}
	}

	/**
	 * UCGameSDK 登录
	 */
	private void ucSdkLogin()
	{
		MainActivity.getActivity().gSceneMan.viewLock();
		// With this flag false, the plain login call below runs and the account hook is never
		// built.
		boolean isLogoutNotifyPrepared = false;
		try
		{
			// SDK 登录界面显示的游戏账号标题
			 String gameAccountTitle = "剑仙传奇";

			UCCallbackListener<String> loginCallbackListener = new UCCallbackListener<String>()
			{
				@Override
				public void callback(int code, String msg)
				{
					Log.e("UCGameSDK", "UCGameSdk登录接口返回数据:code=" + code + ",msg=" + msg);
					MainActivity.getActivity().gSceneMan.viewUnLock();
					if (code == 0)
					// 登录成功
					{
						MainActivity.getActivity().gSceneMan.viewLock();
						// The exchange runs inside this callback. A result of error unlocks the
						// view and shows a prompt; on success the lock stays in place after the
						// login is sent.
						String result = ForUserId_UC.ForBackUserID(UCGameSDK.defaultSDK().getSid());
						System.out.println("UC登录用户的UIDsssss" + result);
						if (result != null)
						{
							if (!result.equals("error"))
							{
								// 执行登陆逻辑操作
								MainActivity.gServer.sendLogin_sina(State.version_code, result, "0", "0");
								
							} else
							{
								MainActivity.getActivity().gSceneMan.viewUnLock();
								MainActivity.getActivity().showPromptText("登录验证失败");
							}
						} 
						else
						{
							MainActivity.getActivity().gSceneMan.viewUnLock();
							MainActivity.getActivity().showPromptText("登录验证失败");
						}

					}
				}
			};
			if (isLogoutNotifyPrepared)
			{
				// 接入CP账号登录时使用的IGameUserLogin
				IGameUserLogin gameUserLoginHook = new IGameUserLogin()
				{
					@Override
					public GameUserLoginResult process(String userName, final String passWord)
					{
						GameUserLoginResult galr = new GameUserLoginResult();
						// The hook accepts a user name only when it equals the password, ignoring
						// case, and otherwise gives -201. Because the sid is empty, a match still
						// reports -203.
						if (userName.equalsIgnoreCase(passWord)) // 本地测试为用户名+密码都相同

						{
							final String sid = ""; // CP帐号标志
							if (sid.length() > 0)
							{
								// 账号验证成功
								galr.setLoginResult(0);
								galr.setSid(sid);
							} else
							{
								// 账号验证失败
								galr.setLoginResult(-203);
								galr.setSid("");
							}
						} else
						{
							galr.setLoginResult(-201);
						}
						return galr;
					}
				};
				// 传入IGameUserLogin实例
				UCGameSDK.defaultSDK().login(MainActivity.getActivity(), loginCallbackListener, gameUserLoginHook, gameAccountTitle);
			} else
			{
				UCGameSDK.defaultSDK().login(MainActivity.getActivity(), loginCallbackListener);
			}
		} catch (UCCallbackListenerNullException e)
		{
			e.printStackTrace();
		}

	}

}
