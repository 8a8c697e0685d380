/*
 * Maps each known type byte to a new view for the shared activity. For some types it also fixes
 * the message type whose server messages the view will receive. The caller initializes and shows
 * the view.
 */
package com.daldatec.game.ui;

import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.ui.DouFaDuoBao.DouFaDuobao;
import com.daldatec.game.ui.activity.SignInView;
import com.daldatec.game.ui.faction.Faction;
import com.daldatec.game.ui.faction.FactionCreate;

/**
 * Makes the view of a type byte (SceneManager.showGView, and Start's overlays) and sets the main
 * message type that the view handles. Unknown types give null.
 */
public class GViewFactory {

	public static GView createGView(byte type) {
		MainActivity activity = MainActivity.getActivity();
		GView view = null;
		// -1 means no type is set here, so the view keeps whatever it sets itself. For example,
		// CreateRole sets 3 in initialize, which runs after this.
		byte messageType = -1;
		switch (type) {
		case 1:
			view = new RolePanel(activity);
			break;
		case 4:
			// Type 4 gives an Email2 with message type 11, the type of its mail replies.
			view = new Email2(activity);
			messageType = 11;
			break;
		case 7:
			view = new Chat(activity);
			messageType = 12;
			break;
		case 10:
			view = new CreateRole(activity);
			break;
		case 11:
			view = new AccountLogin(activity);
			break;
		case 12:
			view = new EnterGame(activity);
			messageType = 3;
			break;
		case 19:
			view = new Faction(activity);
			messageType = 15;
			break;
		case 22:
			view = new FactionCreate(activity);
			messageType = 15;
			break;
		case 23:
			view = new ServerList(activity);
			break;
		case 29:
			view = new CustomerService(activity);
			break;
		case 31:
			// BuddhaHole keeps the type 14 that BattleMap's constructor sets.
			view = new BuddhaHole(activity);
			break;
		case 33:
			view = new Achieve(activity);
			messageType = 21;
			break;
		case 34:
			view = new Start(activity);
			messageType = 1;
			break;
		case 35:
			view = new UpdateNotes(activity);
			break;
		case 36:
			view = new Options(activity);
			messageType = 5;
			break;
		case 40:
			view = new Bag(activity);
			break;
		case 41:
			view = new Inlay(activity);
			messageType = 7;
			break;
		case 42:
			view = new Sword(activity);
			messageType = 18;
			break;
		case 43:
			view = new Train(activity);
			messageType = 8;
			break;
		case 44:
			view = new Weapon2(activity);
			break;
		case 45:
			view = new DouFaDuobao(activity);
			messageType = 19;
			break;
		case 46:
			view = new SignInView(activity);
			break;
		case 47:
			view = new WelcomeNotice(activity);
			break;
		}
		// An unknown type leaves view null and messageType at -1, so this is skipped and null is
		// returned without any call on null.
		if (messageType != -1) {
			view.setMessageType(messageType);
		}
		return view;
	}
}
