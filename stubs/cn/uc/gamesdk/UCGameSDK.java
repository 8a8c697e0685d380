// Stand-in for the UC Game SDK's UCGameSDK (the SDK is served by no registry).
// init answers success; login answers a sid that standin.UcAccounts issues for its one UC account;
// pay answers "payment screen closed" (-500) unless a test sets another answer; the user centre
// shows nothing and answers "closed". Callbacks run later on the main looper, as the SDK's do.
package cn.uc.gamesdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import standin.UcAccounts;

public class UCGameSDK {
	private static final UCGameSDK sdk = new UCGameSDK();
	private static int payCode = -500;
	private static OrderInfo payOrder;
	private String sid;

	public static UCGameSDK defaultSDK() {
		return sdk;
	}

	/** Only tests call this: the answer of the next pay() calls (0 = order placed, -500 = payment screen closed). */
	public static void setPayAnswer(int code, OrderInfo order) {
		payCode = code;
		payOrder = order;
	}

	public void initSDK(Activity activity, UCLogLevel level, boolean debugMode, GameParamInfo info,
			UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		answer(listener, 0, "init ok");
	}

	public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		sid = UcAccounts.login();
		answer(listener, 0, "login ok");
	}

	/** The hook would check game accounts typed on the SDK's screen; the stand-in's account is a UC account. */
	public void login(Activity activity, UCCallbackListener<String> listener, IGameUserLogin hook, String title)
			throws UCCallbackListenerNullException {
		login(activity, listener);
	}

	public String getSid() {
		return sid;
	}

	/** An order placed (0) is paid at once: UC's servers tell the game stand-in (standin.Activities.paid). */
	public void pay(Activity activity, PaymentInfo info, UCCallbackListener<OrderInfo> listener)
			throws UCCallbackListenerNullException {
		if (payCode == 0) {
			standin.Activities.paid(payOrder.getOrderAmount());
		}
		answer(listener, payCode, payOrder);
	}

	public void enterUserCenter(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		answer(listener, 0, "closed");
	}

	private static <T> void answer(final UCCallbackListener<T> listener, final int code, final T data)
			throws UCCallbackListenerNullException {
		if (listener == null)
			throw new UCCallbackListenerNullException();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.callback(code, data);
			}
		});
	}
}
