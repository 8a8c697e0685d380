/*
 * Turns the numeric codes carried by server messages into display text: a message category byte,
 * an event byte within that category, or a return code. Category and event names come from Chinese
 * string literals inside the switch statements. Return-code text is mostly read from Android
 * string resources through getString, which goes through the activity that
 * MainActivity.getActivity() returns. getMsgEvent is the hub: it picks the event table for a
 * category and passes the event byte on, so one call gives a readable event label. There are no
 * fields, so calls can come in any order, but every resource-backed lookup needs that activity to
 * be live when it runs.
 */
package com.daldatec.game.message;

import android.util.Log;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;

/**
 * There are no fields and every method is static, so callers use the class as a set of lookup
 * tables and never create an instance.
 */
public class RetCodeContent {
	
	/**
	 * Every resource-backed lookup below ends here. The id is resolved against the resources of
	 * the activity that MainActivity.getActivity() returns. If that call returns null, the chained
	 * call throws a NullPointerException, so these lookups are only usable while that activity
	 * exists.
	 */
	public static String getString(int id)
	{
		// The id must belong to the resource table of that activity's package. Otherwise the
		// Android getString call throws instead of returning a fallback.
		return MainActivity.getActivity().getResources().getString(id);
	}
	
	/**
	 * Maps a category byte to its label using literals only, so it works without an activity.
	 * Codes 1 to 22, 24 and 26 have labels. For example, getMsgType((byte)15) returns "帮派消息".
	 */
	public static String getMsgType(byte MsgType) {
		
		String str;
		// A byte switch also receives negative values, because Java bytes are signed. Negative
		// values, 23, 25 and anything above 26 all take the default label.
		switch(MsgType){
		case 1:
			str =  "登陆消息";break;
		case 2:
			str = "GameServer消息";break;
		case 3:
			str = "游戏服框架消息";break;
		case 4:
			str = "游戏世界消息";break;
		case 5:
			str = "建筑消息";break;
		case 6:
			str = "背包消息";break;
		case 7:
			str = "装备消息";break;
		case 8:
			str = "修炼消息";break;
		case 9:
			str = "商城消息";break;
		case 10:
			str = "好友消息";break;
		case 11:
			str = "邮件消息";break;
		case 12:
			str = "聊天消息";break;
		case 13:
			str = "交易消息";break;
		case 14:
			str = "战斗消息";break;
		case 15:
			str = "帮派消息";break;
		case 16:
			str = "剑冢消息";break;
		case 17:
			str = "法宝世界消息";break;
		case 18:
			str = "主界面消息";break;
		case 19:
			str = "斗法消息";break;
		case 20:
			str = "任务消息";break;
		case 21:
			str = "成就消息";break;
		case 22:
			str = "活动消息";break;
		case 24:
			str = "排行";break;
		case 26:
			str = "组队相关";break;
		default:
			str = "消息错误";break;
		}
		return str;
	}
	
	/**
	 * 得到消息事件名称
	 * @param MsgType
	 * @param msgEvent
	 * @return
	 * @参数  (消息类型，消息事件)
	 */
	public static String getMsgEvent(byte MsgType, byte msgEvent) {
		// This fallback is only returned for categories with no case below: 24, 23, 25, values
		// above 26 and negatives. getMsgType does label 24, yet getMsgEvent((byte)24, e) returns
		// "错误消息!" for every e.
		String str="错误消息!";
		switch(MsgType){
		// Categories 1 and 2 assign and break to reach the shared return at the end, while the
		// rest return at once. Both forms give the caller the same kind of result.
		case 1:
			str = getLoginEventName(msgEvent);break;
		case 2:
			// Category 2 ignores msgEvent completely, so every event in it reports the same
			// category-level label.
			str = "GameServer消息";
			break;
		case 3:
			// From here on, each category hands the event byte to its own table. Codes that table
			// does not know come back as "错误事件!", not as this method's own fallback.
			return getGameFrameEvent(msgEvent);
		case 4:
			return getGameWorldEvent(msgEvent);
		case 5:
			// Example: getMsgEvent((byte)5, (byte)20) goes into getBuildingEvent. That writes one
			// verbose log line and returns "进入后山 ", including the trailing space.
			return getBuildingEvent(msgEvent);
		case 6:
			return getPacketEvent(msgEvent);
		case 7:
			return getEquipEvent(msgEvent);
		case 8:
			return getXiuLianEvent(msgEvent);
		case 9:
			return getShopMallEvent(msgEvent);
		case 10:
			return getFriendEvent(msgEvent);
		case 11:
			return getMailEvent(msgEvent);
		case 12:
			return getTalkEvent(msgEvent);
		case 13:
			return getTradeEvent(msgEvent);
		case 14:
			return getCombatEvent(msgEvent);
		case 15:
			return getSyndicateEvent(msgEvent);
		// Categories 16 and 21 have no event table. Any event code returns the fixed category
		// label, the same text getMsgType gives for them.
		case 16:
			return "剑冢消息";
		case 17:
			return getTalismanWorldEvent( msgEvent);
		case 18:
			return getMainUIEvent(msgEvent);
		case  19:
			return getDouFaEvent(msgEvent);
		case 20:
			return getTaskEvent(msgEvent);
		case 21:
			return "成就消息";
		case 22:
			return getActivityEvent( msgEvent);
		// Unlike the other branches, category 26 goes to teamRetCode, which reads Android
		// resources. A team event lookup therefore needs a live activity, and it returns
		// return-code wording rather than an event name.
		case 26:
			return teamRetCode(msgEvent);
		}
		return str;
	}

	/**
	 * 得到登陆事件名称
	 * @param msgEvent
	 * @return
	 * @参数 (事件枚举)
	 */
	public static String getLoginEventName(byte msgEvent) {
		// Every event table below follows this pattern. The variable starts at "错误事件!", and only a
		// matching case replaces it. Here codes 0 to 9 are named, and 10 and above or any negative
		// byte keep the fallback.
		String str = "错误事件!";
		switch(msgEvent){
		case 0:	str = "登陆";break;
		case 1:		str = "登陆成功";break;
		case 2:	str = "登陆失败";break;
		case 3:	str = "游戏服务器列表";break;
		case 4:	str = "客户端请求游戏服务器状态";break;
		case 5:	str = "服务器应答游戏服务器状态";break;
		case 6:	str = "玩家注册请求";break;
		case 7:	str = "玩家注册成功";break;
		case 8:	str = "玩家注册失败";break;
		case 9:		str = "玩家登陆结束";break;
		}
		
		return str;
	}

	/***
	 * 得到游戏服框架消息的事件
	 * @param msgEvent
	 * @return
	 */
	public static String getGameFrameEvent(byte msgEvent) {
		// Names game-server framework events 0 to 8. Code 8 labels the heartbeat event, so logging
		// that prints these labels will show it repeatedly.
		String str = "错误事件!";
		switch(msgEvent){
		case 0: 		str = "进入游戏服";break;
		case 1: 	str = "进入游戏服应答";break;
		case 2: 	str = "创建角色";break;
		case 3: str = "初始化客户端";break;
		case 4:	str = "踢除下线";break;
		case 5:	str = "检查配置文件";break;
		case 6:	str = "配置文件返回";break;
		case 7:		str = "更新配置文件";break;
		case 8:	str = "心跳";break;
		}
		return str;
	}

	/**
	 * Names world events 0 to 15 with no gaps. Codes 5 and 13 both describe a Thing property
	 * change and differ only by the note in their text.
	 */
	public static String getGameWorldEvent(byte msgEvent) {
		String str = "错误事件!";
		switch(msgEvent){
		case 0:	str = "使用私有属性创建Thing";break;
		case 1:	str = "使用公有属性创建Thing";break;
		case 2:	str = "进入场景";break;
		case 3:	str = "进入场景完毕";break;
		case 4:	str = "销毁thing";break;
		case 5:	str = "Thing属性改变";break;
		case 6:	str = "进入传送门";break;
		case 7:	str = "物品配置信息";break;
		case 8:	str = "装备配置信息";break;
		case 9:	str = "招募角色配置信息";break;
		case 10:	str = "法术所有等级信息";break;
		case 11:	str = "通知客户端玩家增加一个状态";break;
		case 12:	str = "同步一个状态";break;
		case 13:	str = "Thing属性改变(有带小数的)";break;
		case 14:	str = "名字更改";break;
		case 15:	str = "解雇招募角色";break;
		}
		return str;
	}

	/**
	 * 得到建筑消息的事件
	 * @param msgEvent
	 * @return
	 */
	public static String getBuildingEvent(byte msgEvent) {
		// Building events 0 to 24 plus 26; code 25 has no case and gets the fallback. Codes 16 and
		// 22 return the identical text, so a label cannot be mapped back to one code.
		String str = "错误事件!";
		switch(msgEvent){
		case 0:	str = "打开自己的建筑";break;
		// Several labels in this table end in a space (codes 1, 4, 7 and 20). Callers that compare
		// labels or lay them out must allow for it.
		case 1:		str =  "领取资源 ";break;
		case 2: str = "代收";break;
		case 3: str = "访问别人的建筑";break;
		case 4:			str = "进入伏魔洞 ";break;
		case 5:		str = "自动打怪";break;
		case 6:str = "取消自动打怪";break;
		case 7:		str = "打怪加速 ";break;
		case 8:	str = "手动打怪";break;
		case 9:	str = "同步挂机状态";break;
		case 10:	str = "进入练功堂";break;
		case 11:	str = "开始练功";break;
		case 12:		str = "停止练功";break;
		case 13:		str = "同步练功数据";break;
		case 14:	str = "进入聚仙楼";break;
		case 15:str= "查看聚仙楼所售的东西";break;
		case 16:str = "刷新数据";break;
		case 17:str = "购买";break;
		case 18:	str = "同步雇佣角色数据";break;
		case 19:	str = "同步法术书";break;
		case 20:
			// Code 20 is the only event lookup with a side effect. Each call writes a verbose log
			// entry under the tag RetCodeContent before the label is set.
			Log.v("RetCodeContent", "打开后山 的返回      382 ");
			str = "进入后山 ";break;
		case 21:	str = "进入剑冢";break;
		case 22:	str = "刷新数据";break;
		case 23:	str = "购买仙剑";break;
		case 24:		str = "同步仙剑数据";break;
		case 26:	str = "练功堂立即完成";break;
		}
		return str;
	}

	

	/**
	 * 得到背包消息事件
	 * @param msgEvent
	 * @return
	 */
	public static String getPacketEvent(byte msgEvent) {
		// Names backpack events 0 to 7. The empty line after the last case adds nothing; every
		// other value keeps the fallback.
		String str = "错误事件!";
		switch(msgEvent){
		case 0: str = "数据同步";break;
		case 1: 	str =  "增加物品";break;
		case 2: str = "移除物品";break;
		case 3: str = "扩展容量";break;
		case 4: 	str = "使用物品";break; 
		case 5: str = "丢弃物品";break;
		case 6: str = "装备";break;
		case 7: str = "合成";break;
		
		}
		return str;
	}

	/**
	 * 得到装备消息的事件
	 * @param msgEvent
	 * @return
	 */
	public static String getEquipEvent(byte msgEvent) {
		// Names equipment-slot events 0 to 13 with no gaps. Codes 6 to 10 cover the spell entries,
		// and code 4's label ends in a space.
		String str = "错误事件!";
		switch(msgEvent){
		case 0: str = "同步装备栏数据";break;
		case 1: str = "增加装备栏装备";break; 
		case 2: str = "移除装备栏装备";break;
		case 3: str = "装备强化";break;
		case 4: str = "自动强化 ";break;
		case 5: str = "镶嵌";break;
		case 6: str = "打开装备栏法术数据";break;
		
		case 7: str = "增加装备栏法术";break;
		case 8: str = "移除装备栏法术";break; 
		case 9: str = "学会新法术";break;
		case 10: str = "升级法术";break;
		case 11: str = "同步阵型";break;
		case 12: str = "设置参战";break;
		case 13: str = "境界升级";break;
		}
		return str;
	}

	/**
	 * 得到修炼消息的事件
	 * @param msgEvent
	 * @return
	 */
	public static String getXiuLianEvent(byte msgEvent) {
		// Cultivation events 0 to 7 and 9 to 16. Code 8 has no case, so it returns "错误事件!" even
		// though its neighbours are named.
		String str = "错误事件!";
		switch(msgEvent){
		case  0: str = "打开";break;
		case  1: str = "独自修炼数据同步";break;
		case  2: str = "独自修炼";break; 
		case  3: str = "取消独自修炼";break;
		case  4: str = "获得灵气";break;
		case  5: str = "同步双修数据";break;
		case  6: str = "请求双修";break;
		case  7: str = "取消双修";break;
		case  9: str = "接受双修";break;
		
		case  10: str = "同步修炼法术数据";break;
		case  11: str = "请求修炼法术";break;
		case  12: str = "接受修炼法术";break;
		case  13: str = "拒绝修炼法术";break;
		case  14: str = "取消法术修炼";break;
		case  15: str = "查看修炼请求";break;
		case  16: str = "增加请求数据";break;
		}
		return str;
	}

	/**
	 * 得到好友消息事件
	 * @param msgEvent
	 * @return
	 */
	public static String getFriendEvent(byte msgEvent) {
		// Friend events 0 to 5. Codes 1 and 2 return the same text, so the label cannot tell which
		// was sent.
		String str = "错误事件!";
		switch(msgEvent){
		case 0: str = "添加好友";break;
		case 1: str = "查看好友";break; 
		case 2: str = "查看好友";break;
		case 3: str = "查看好友度改变事件";break;
		case 4: str = "查看好友信息标签里的信息";break;
		case 5: str = "查看同城信息 ";break;
		
		}
		return str;
	}

	/**
	 * 得到邮件消息事件
	 * @param msgEvent
	 * @return
	 */
	public static String getMailEvent(byte msgEvent) {
		// Mail events 0 to 10. Codes 5 and 6 share one label, the same kind of duplicate as in the
		// friend table.
		String str = "错误事件!";
		switch(msgEvent){
		case 0: str = "查看邮件主界面";break;
		case 1: str = "查看邮件";break;
		case 2: str = "写私人邮件";break;
		case 3: str = "帮派邀请邮件";break;  
		case 4: str = "接受帮派邀请";break;
		case 5: str = "接受邮件物品";break;
		case 6: str = "接受邮件物品";break;
		case 7: str = "删除邮件";break;
		case 8: str = "关闭邮件";break;
		case 9:	str = "查看收件人";break;
		case 10:				str = "客服邮件";break;
		}
		return str;
	}

	/**
	 * 得到聊天消息事件
	 * @param msgEvent
	 * @return
	 */
	public static String getTalkEvent(byte msgEvent) {
		// Chat events 0 to 10. Codes 0 to 3 label result returns, and 8 to 10 label sync pushes
		// for the matching channels.
		String str = "错误事件!";
		switch(msgEvent){
		case 0: str = "私人聊天结果返回";break;
		case 1: str = "世界聊天结果返回";break;
		case 2: str = "世界展示物品结果返回";break;
		case 3: str = "帮派聊天结果返回";break;
		case 4: str = "同步帮派聊天";break;
		case 5: str = "帮派招募成员";break;
		case 6: str = "打开菜单(聊天框中点击玩家名字出现的菜单)";break;
		case 7: str = "退出菜单";break;
		case 8: str = "同步私人聊天 ";break;
		case 9: str = "同步世界聊天";break;
		case 10: str = "同步世界展示物品";break;
		}
		return str;
	}

	/**
	 * 得到战斗消息事件
	 * @param msgEvent
	 * @return
	 */
	public static String getCombatEvent(byte msgEvent) {
		// Only combat events 0 to 2 are named; any other byte returns the fallback.
		String str = "错误事件!";
		switch(msgEvent){
		case 0: str = "战斗";break;
		case 1: str = "副本中挑战怪物";break;
		case 2: str = "离开副本";break;
		}
		return str;
	}

	/**
	 * Mall events 0 to 2; every other value gets the fallback text.
	 */
	public static String getShopMallEvent(byte msgEvent) {
		String str = "错误事件!";
		switch(msgEvent){
		case 0: str = "进入商城";break;
		case 1: str = "切换标签显示";break;
		case 2: str = "购买";break;
		}
		return str;
	}

	/**
	 * The range starts at 1 and jumps from 6 to 17, so 0 and 7 to 16 return the fallback. Example:
	 * getMsgEvent((byte)19, (byte)17) returns "打开夺宝标签".
	 */
	public static String getDouFaEvent(byte msgEvent) {
		String str = "错误事件!";
		switch(msgEvent){
		case 1: 			str = "打开斗法标签";break;
		case 2: 				str = "切磋";break;
		case 3: 			str = "斗法";break;
		case 4: 			str = "斗法结束,通知客户端";break;
		case 5:		str = "进入切磋场景";break;
		case 6:		str = "进入斗法场景";break;
		case 17: 			str = "打开夺宝标签";break;
		case 18:			str = "退出夺宝";break;
		case 19:		str = "查看战报";break;
		case 20:			str = "查看参赛者";break;
		case 21:			str = "比赛开始";break;
		case 22:			str = "观看比赛";break;
		case 23:			str = "拒绝观看";break;
		case 24:			str = "比赛结束";break;
		}
		return str;
	}

	/**
	 * Main-interface events 0 to 5; all other codes keep "错误事件!".
	 */
	public static String getMainUIEvent(byte msgEvent) {
		String str = "错误事件!";
		switch(msgEvent){
		case 0: 		str = "打开副本面板";break;
		case 1: 		str = "挑战副本";break;
		case 2:str = "重置副本";break;
		case 3:		str = "孕育法宝物";break;
		case 4:			str = "领取法宝孕育物";break;
		case 5:			str = "提升法宝品质点";break;
		}
		return str;
	}

	/**
	 * Trade events 0 to 6 with no gaps.
	 */
	public static String getTradeEvent(byte msgEvent) {
		String str = "错误事件!";
		switch(msgEvent){
		case 0: 			str = "寄售物品";break;
		case 1:				str = "购买物品";break;
		case 2:		str = "查看指定标签的交易物品";break;
		case 3: 			str = "进入交易市场";break;
		case 4: str = "查看交易物品的详细信息";break;
		case 5: 			str = "进入我的摊位";break;
		case 6:	str = "查看我的摊位指定标签的交易物品";break;
		}
		return str;
	}

	/**
	 * Guild events 0 to 16 with no gaps. Code 6's label ends in a space.
	 */
	public static String getSyndicateEvent(byte msgEvent) {
		String str = "错误事件!";
		switch(msgEvent){
		case 0: 			str = "创建帮派";break;
		case 1:			str = "申请加入帮派";break;
		case 2:		str = "查看帮派列表";break;
		case 3: str = "查看帮派成员列表";break;
		case 4: 	str = "查看帮派加入申请者列表";break;
		case 5: 			str = "任免";break;
		case 6: 		str = "邀请玩家加入帮派 ";break;
		case 7:			str = "批准玩家加入帮派";break;
		case 8:		str = "不批准玩家加入帮派";break;
		case 9: 		str = "玩家确定退出帮派";break;
		case 10: 		str = "查看帮派商铺";break;
		case 11:			str = "买帮派物品";break;
		case 12:			str = "查看帮派技能";break;
		case 13:			str = "学习帮派技能";break;
		case 14:			str = "打开帮派面板";break;
		case 15:				str = "打开帮派保卫战面板";break;
		case 16:				str = "进入帮派保卫战";break;
		}
		return str;
	}

	/**
	 * 得到帮派错误提示
	 * @param msgEvent
	 * @return
	 */
	public static String getSyndicateEventError(byte msgEvent) {
		// getMsgEvent sends category 15 to getSyndicateEvent, not here. This table picks a
		// resource id in the switch and resolves it once at the end. Its default is also a
		// resource, so every input, valid or not, needs an activity.
		int str;
		switch(msgEvent){
		// The variable holds a resource id, not text. Each case stores the int constant from the
		// generated R class, and the text is only fetched after the switch.
		case 0: 			str = R.string.gang_not_exist;break;
		case 1:			str = R.string.gang_full;break;
		case 2:		str = R.string.no_authority;break;
		case 3: 	str = R.string.player_not_exist;break;
		case 4: 	str = R.string.gang_low_stone;break;
		case 5: 		str = R.string.gang_low_contribution;break;
		case 6: 		str = R.string.gang_low_level;break;
		case 7: 		str = R.string.gang_level;break;
		case 8: 			str = R.string.gang_level_resistance;break;
		case 9: 		str = R.string.backpack_full;break;
		case 10: 		str = R.string.gang_limit_times;break;
		case 11: 	str = R.string.npc_no;break;
		case 12:	str = R.string.error_kill;break;
		case 13:		str = R.string.no_combat_time;break;
		case 14:str = R.string.gang_no_level;break;
		case 15:	str = R.string.gang_create_no_bank;break;
		case 16:	str = R.string.gang_join_on_level;break;
		case 17:	str = R.string.gang_wang_no_exit;break;
		case 18:	str = R.string.gang_no_remov_myself;break;
		case 19:	str = R.string.gang_ten_more;break;
		case 20:	str = R.string.create_more_tan_10;break;
		case 21:		str = R.string.gang_no_progress;break;
		case 22:	str = R.string.gang_no_application_list;break;
		case 23:	str = R.string.gang_quick_after_one_progress;break;
		case 24:	str = R.string.vip_low_no_quick;break;
		case 25:	str = R.string.password_error;break;
		case 26:	str = R.string.client_low_version;break;
		// Codes 27 to 50 go beyond guild wording and reuse general resources. Codes 48 to 50 map
		// to the same three ids that other return-code tables use near their ends.
		case 27:	str = R.string.grouping_gang;break;
		case 28:	str = R.string.not_gang_battal_five;break;
		case 29:	str = R.string.gang_battale_more_role;break;
		case 30:	str = R.string.gang_instruction_error;break;
		case 31:	str = R.string.gang_updata_error;break;
		case 32:	str = R.string.gang_name_error;break;
		case 33:	str = R.string.gang_xuan_other_not;break;
		case 34:	str = R.string.gang_xuan_nont_time;break;
		case 35:	str = R.string.gang_xuaned;break;
		case 36:	str = R.string.cant_xuan_my;break;
		case 37:	str = R.string.gang_battle_not_time;break;
		case 38:	str = R.string.no_gang_battle;break;
		case 39:	str = R.string.gang_battle_times_over;break;
		case 40:	str = R.string.no_finish_single;break;
		case 41:	str = R.string.fast_create_group;break;
		case 42:	str = R.string.no_in_busy;break;
		case 43:	str = R.string.only_leader_can_fuben;break;
		case 44:	str = R.string.waiting_process;break;
		case 45:	str = R.string.low_count_no_synthesis;break;
		case 46:	str = R.string.fifth_level;break;
		case 47:	str = R.string.qfif;break;
		case 48:	str = R.string.need_up_thfb;break;
		case 49:	str = R.string.xt_start;break;
		case 50:	str = R.string.input_email_one_more;break;
		// The fallback here is landing_na_pa_error, unlike the enPacketRetCode_ErrAptitude_one
		// fallback that the other return-code tables share. An unknown guild code therefore shows
		// different text.
		default:									
			str = R.string.landing_na_pa_error;break;
		}
		// A single getString call covers all 52 outcomes, so changing how this table resolves text
		// only means changing this line.
		return RetCodeContent.getString(str);
	}
	
	/**
	 * Talisman-world events 0 to 2. Code 0's label ends in a space.
	 */
	public static String getTalismanWorldEvent(byte msgEvent) {
		String str = "错误事件!";
		switch(msgEvent){
		case 0: 			str = "进入法宝世界 ";break;
		case 1:		str = "离开法宝世界";break;
		case 2:		str = "游戏包";break;
		}
		return str;
	}

	/**
	 * Task events 0 to 5; any other byte keeps the fallback.
	 */
	public static String getTaskEvent(byte msgEvent) {
		String str = "错误事件!";
		switch(msgEvent){
		case 0: 			str = "打开任务栏";break;
		case 1:		str = "增加任务";break;
		case 2:		str = "删除任务";break;
		case 3:		str = "更新任务状态";break;
		case 4:		str = "领取奖励";break;
		case 5:		str = "随时通知改变的";break;
		}
		return str;
	}

	/**
	 * Activity events 0 to 8. Every label in this table ends in a space.
	 */
	public static String getActivityEvent(byte msgEvent) {
		String str = "错误事件!";
		switch(msgEvent){
		case 0: 			str = "打开日常 ";break;
		case 1:		str = "打开签到 ";break;
		case 2:		str = "签到 ";break;
		case 3:		str = "领取签到奖励 ";break;
		case 4:		str = "打开活动 ";break;
		case 5:		str = "更新活动状态 ";break;
		case 6:		str = "领取活动奖励 ";break;
		case 7:		str = "在线奖励通知 ";break;
		case 8:		str = "领取在线奖励 ";break;
		}
		return str;
	}

	//目前的返回情况
	public static String getRetCodeLogin(byte retCode)
	{
		// Each case returns straight away, so there is no local variable. Codes 0 to 8 have text,
		// and every other byte, negatives included, falls out of the switch to the shared
		// fallback.
		switch (retCode) {
		case 0:
			
			return getString(R.string.name_sensitive);
		case 1:
			
			return getString(R.string.account_blockade);
		case 2:
			
			return getString(R.string.no_monster_fire);
		case 3:
			
			return getString(R.string.game_maintenancing);
		case 4:
			
			return getString(R.string.acc_xuan_zhan_ok);
		case 5:
			
			return getString(R.string.ref_xuan_zhan_ok);
		case 6:
			
			return getString(R.string.apl_xuan_zhan_ok);
		case 7:
			
			return getString(R.string.please_input_dangle_count);
		case 8:
			
			return getString(R.string.please_input_count);
		}
		// This resource, enPacketRetCode_ErrAptitude_one, is the default in almost every
		// return-code table below. An unknown code from any of those categories shows the same
		// message.
		return getString(R.string.enPacketRetCode_ErrAptitude_one);
	}

	//目前的返回情况
	public static String getRetCodeRegister_dangle(int RegisterCode)
	{
		// This is the only lookup with an int parameter. Its codes reach 617, outside the byte
		// range of -128 to 127 that the other tables use.
		String str;
		switch (RegisterCode) {
		// The codes fall in the 100s, 200s, 300s and 600s with gaps between. A value in a gap,
		// such as 205 or 600, takes the default. Codes 101 and 204 both resolve dangle_error304.
		case 101:
			str =  getString(R.string.dangle_error304);break;
		case 102:
			// Code 102 reuses gang_low_level, and later 202 reuses game_maintenancing from
			// getRetCodeLogin. Changing either resource changes the text in both tables.
			str =  getString(R.string.gang_low_level);break;
		case 201:
			str =  getString(R.string.dangle_error306);break;
		case 202:
			str =  getString(R.string.game_maintenancing);break;
		case 203:
			str =  getString(R.string.dangle_error311);break;
		case 204:
			str =  getString(R.string.dangle_error304);break;
		case 302:
			str =  getString(R.string.dangle_error312);break;
		case 303:
			str =  getString(R.string.dangle_error314);break;
		case 304:
			str =  getString(R.string.dangle_error315);break;
		case 306:
			str =  getString(R.string.dangle_error317);break;
		case 311:
			str =  getString(R.string.dangle_error318);break;
		case 312:
			str =  getString(R.string.dangle_error319);break;
		case 314:
			str =  getString(R.string.dangle_error320);break;
		case 315:
			str =  getString(R.string.dangle_error321);break;
		case 317:
			str =  getString(R.string.dangle_error322);break;
		case 318:
			str =  getString(R.string.dangle_error323);break;
		case 319:
			str =  getString(R.string.dangle_error324);break;
		case 320:
			str =  getString(R.string.user_not_exist);break;
		case 321:
			str =  getString(R.string.dangle_error607);break;
		case 322:
			str =  getString(R.string.user_name_tip);break;
		case 323:
			str =  getString(R.string.user_name_null);break;
		case 324:
			str =  getString(R.string.user_name_so_long);break;
		case 601:
			str =  getString(R.string.user_name_special);break;
		case 602:
			str =  getString(R.string.no_monster_fire);break;
		case 607:
			str =  getString(R.string.password_less_six);break;
		case 612:
			str =  getString(R.string.password_special);break;
		case 613:
			str =  getString(R.string.go_in_game);break;
		case 614:
			str =  getString(R.string.no_role);break;
		case 615:
			str =  getString(R.string.error_db);break;
		case 616:
			str =  getString(R.string.name_exist);break;
		case 617:
			str =  getString(R.string.role_name_exist);break;
		default: str =  getString(R.string.enPacketRetCode_ErrAptitude_one);
		}
		return str;
	}
	
	
	/**
	 * 游戏服相关错误码
	 * @param GFRetCode
	 */
	public static String getRetCodeGameFrame(byte GFRetCode)
	{
		// Game-framework return codes 0 to 6. Code 1 shares dangle_error304 with the registration
		// table, and code 4 shares no_monster_fire with the login table.
		String str;
		switch (GFRetCode) {
		case 0:	
			str = getString(R.string.server_busy);break;
		case 1:
			str = getString(R.string.dangle_error304);break;
		case 2:
			str = getString(R.string.maintenance_announcement);break;
		case 3:
			str = getString(R.string.create_monster_failure);break;
		case 4:
			str = getString(R.string.no_monster_fire);break;
		case 5:
			str = getString(R.string.banben_error);break;
		case 6:
			str = getString(R.string.low_level_no_in);break;
		default: str = getString(R.string.enPacketRetCode_ErrAptitude_one);
		}
		return str;
	}
	
	
	/**
	 * 守护相关返回码
	 * @param GuardRetCode
	 */
	public static String getRetCodeGuard(byte GuardRetCode)
	{
		// Only code 0 and the default read resources. Codes 1 to 4 are inline literals, so they do
		// not follow resource localisation and always show this Chinese text.
		String str;
		switch (GuardRetCode){
		
		case 0:	
			str = getString(R.string.gang_not_exist);break;
		case 1: 
			str = "未知错误";break;
		case 2://只能守护一个对象
			str = "只能守护一个对象";break;
		case 3://对方已有守护者
			str = "对方已有守护者";break;
		case 4://自己没有守护该对象
			str = "自己没有守护该对象";break;
		default:
			str = getString(R.string.enPacketRetCode_ErrAptitude_one);
		}
		return str;
	}
	
	/**
	 * 诸神之剑放回数据
	 * @param GodRetCode
	 */
	public static String getRetCodeGODSWORD(byte GodRetCode)
	{
		// Return codes 0 to 4. Code 2 reuses backpack_full and code 3 reuses no_such_thing, which
		// other tables share as well.
		String str;
		switch (GodRetCode){
		
		case 0 :	
			str = getString(R.string.gang_not_exist);break;
		case 1: 
			str = getString(R.string.fire_role_get);break;
		case 2: //背包满
			str = getString(R.string.backpack_full);break;
		case 3://没有这个
			str = getString(R.string.no_such_thing);break;
		case 4:
			str = getString(R.string.fire_role_get_experience);break;
		default:
			str = getString(R.string.enPacketRetCode_ErrAptitude_one);
		}
		return str;
	}
	
	
	/**
	 * 窃取/代收返回码
	 * @param Guban
	 */
	public static String getRetCodeFilch(byte Guban)
	{
		// Return codes 0 to 2. Codes 1 and 2 are inline literals, not resources, so only code 0
		// and the default depend on the activity's resources.
		String str;
		switch (Guban){
		
		case 0:	
			str = getString(R.string.gang_not_exist);break;
		case 1 : 
			str = "没有资源可窃取";break;
		case 2:
			str = "已达当天窃取/代收上限";break;
		default:
			str = getString(R.string.enPacketRetCode_ErrAptitude_one);
		}
		return str;
	}
	
	
	/**
	 * 副本相关错误码
	 * @param retCode
	 */
	public static String getRetCodeKM(byte retCode)
	{
		// Return codes 0 to 11. Codes 9, 10 and 11 resolve need_up_thfb, xt_start and
		// input_email_one_more, the same trio several other tables put near their top.
		String str;
		switch (retCode){
		case 0 :	
			str = getString(R.string.gang_not_exist);break;
		case 1: 
			str = getString(R.string.no_this_fuben);break;
		case 2: 
			str = getString(R.string.no_this_monster);break;
		case 3: 
			str = getString(R.string.error_monster_order);break;
		case 4:
			str = getString(R.string.gem);break;
		case 5: 
			str = getString(R.string.fire_role_get_experience);break;
		case 6: 
			str = getString(R.string.no_stone);break;
		case 7: 
			str = getString(R.string.low_stone_liquan);break;
		case 8: 
			str = getString(R.string.more_role);break;
		case 9: 
			str = getString(R.string.need_up_thfb);break;
		case 10: 
			str = getString(R.string.xt_start);break;
		case 11: 
			str = getString(R.string.input_email_one_more);break;
			default:
			str = getString(R.string.enPacketRetCode_ErrAptitude_one);
		}
		return str;
	}
	
	/**
	 * Return codes 0 to 12. Codes 6 to 8 reuse the need_up_thfb, xt_start and input_email_one_more
	 * trio, and 9 to 11 resolve level-named resources.
	 */
	public static String getRetCodeTraining(byte retCode)
	{
		String str;
		switch (retCode) {
		case 0:	
			str = getString(R.string.gang_not_exist);break;
		case 1: 
			str = getString(R.string.no_this_fuben);break;
		case 2: 
			str = getString(R.string.no_this_monster);break;
		case 3: 
			str = getString(R.string.no_such_ting);break;
		case 4: 
			str = getString(R.string.config_no_such_thing);break;
		case 5: //这个角色正在练功中
			str = getString(R.string.hase_this_role);break;
		case 6: 
			str = getString(R.string.need_up_thfb);break;
		case 7: 
			str = getString(R.string.xt_start);break;
		case 8:
			str = getString(R.string.input_email_one_more);break;
		case 9:
			str = getString(R.string.eightth_level);break;
		case 10:
			str = getString(R.string.nineth_level);break;
		case 11: 
			str = getString(R.string.tenth_level);break;
		case 12: 
			// This one lookup reads a resource id from the com.garrolin.game.activity.uc R class,
			// not com.baoruan.sdk.R. Both classes must be present for this to compile.
			str = getString(com.garrolin.game.activity.uc.R.string.role_nothigh_mainrole);break;
		default:
			str = getString(R.string.enPacketRetCode_ErrAptitude_one);
		}
		return str;
	}
	
	
	/**
	 * Return codes 0 to 9. Codes 6, 8 and 9 separate the single, paired and spell cultivation
	 * states, as their inline notes record.
	 */
	public static String getRetCodeGatherGod(byte retCode)
	{
		String str;
		switch (retCode) {
		case 0:
			str = getString(R.string.gang_not_exist);break;
		case 1: 
			str = getString(R.string.low_stone_no_flush);break;
		case 2:
			str = getString(R.string.fire_role_get_experience);break;
		case 3: 
			str = getString(R.string.fabao_word_tip1);break;
		case 4: 
			str = getString(R.string.backpack_full);break;
		case 5:
			str = getString(R.string.no_use_role);break;
		case 6: //单修中
			str = getString(R.string.cultivationning_single);break;
		case 7: //没有这个
			str = getString(R.string.no_such_thing);break;
		case 8: //双修中
			str = getString(R.string.cultivationning_pair);break;
		case 9: //法术修炼中
			str = getString(R.string.cultivationning_magic);break;
		default:
			str = getString(R.string.enPacketRetCode_ErrAptitude_one);
		}
		return str;
	}
	
	/**
	 * The largest return-code table, 0 to 52 with no gaps. Some codes share a resource: 10 and 14
	 * both give error_parameters, and 37 and 45 both give low_xianshi_expansion_no.
	 */
	public static String getRetCodePacket(byte retCode)
	{
		String str;
		switch (retCode){
		
		case 0 :	
			str = getString(R.string.gang_not_exist);break;
		case 1: 
			str = getString(R.string.no_such_ting);break;
		case 2: 
			str = getString(R.string.config_no_such_thing);break;
		case 3: 
			str = getString(R.string.no_equipment_no_loading);break;
		case 4:
			str = getString(R.string.low_level_no_equipment);break;
		case 5: 
			str = getString(R.string.backpack_full);break;
		case 6://没有目标
			str = getString(R.string.no_target);break;
		case 7: 
			str = getString(R.string.low_count_no_synthesis);break;
		case 8: 
			str = getString(R.string.no_use_thing);break;
		case 9:
			str = getString(R.string.low_things);break;
		case 10:
			str = getString(R.string.error_parameters);break;
		case 11:
			str = getString(R.string.error_add_bage);break;
		case 12:
			str = getString(R.string.error_add_res);break;
		case 13:
			str = getString(R.string.error_add_role_parmes);break;
		case 14:
			str = getString(R.string.error_parameters);break;
		case 15:
			str = getString(R.string.error_add_thing_parmes);break;
		case 16:
			str = getString(R.string.error_create_role);break;
		case 17:
			str = getString(R.string.role_full);break;
		case 18:
			str = getString(R.string.announcement_failure);break;
		case 19:
			str = getString(R.string.use_failure_cool_tiem_no);break;
		case 20:
			str = getString(R.string.error_program);break;
		case 21:
			str = getString(R.string.no_such_role);break;
		case 22:
			str = getString(R.string.sound_notes);break;
			
		case 23:
			str = getString(R.string.no_join_gang);break;
		case 24:
			str = getString(R.string.state_full_change);break;
		case 25:
			str = getString(R.string.qualification_finish_no_use);break;
		case 26:
			str = getString(R.string.role_change_cards);break;
		case 27:
			str = getString(R.string.low_level);break;
		case 28:
			str = getString(R.string.no_change_main_role);break;
		case 29:
			str = getString(R.string.can_not_sell);break;
		case 30:
			str = getString(R.string.learn_failure_learn_more);break;
		case 31:
			str = getString(R.string.use_failure_role_full);break;
		case 32:
			str = getString(R.string.no_more_than_two_state);break;
		case 33:
			str = getString(R.string.no_more_than_two_xianjian_fabao);break;
			
		case 34:
			str = getString(R.string.use_failure_role_exist);break;
		case 35:
			str = getString(R.string.use_failure_level_full);break;
		case 36:
			str = getString(R.string.name_change_ok);break;
		case 37:
			str = getString(R.string.low_xianshi_expansion_no);break;
		case 38:
			str = getString(R.string.no_use_linqi_top);break;
		case 39:
			str = getString(R.string.no_use_xianjian_top);break;
		case 40:
			str = getString(R.string.no_use_role_cards);break;
		case 41:
			str = getString(R.string.no_change_role_name_bukou);break;
		case 42:
			str = getString(R.string.no_special_char);break;
		case 43:
			str = getString(R.string.no_equipment);break;
		case 44:
			str = getString(R.string.chars_much);break;
		case 45:
			str = getString(R.string.low_xianshi_expansion_no);break;
		case 46:
			str = getString(R.string.goods_can_not_be_sold);break;
		case 47:
			// Code 47 uses the second enPacketRetCode_ErrAptitude resource, so it is the one code
			// here whose text resembles the shared default without being it.
			str = getString(R.string.enPacketRetCode_ErrAptitude_tow);break;
		
		case 48:
			str = getString(R.string.processing_ok);break;
		case 49:
			str = getString(R.string.gang_exist);break;
		case 50:
			str = getString(R.string.gang_hased_join);break;
		case 51:
			str = getString(R.string.player_in_gang_list);break;
		case 52:
			str = getString(R.string.waiting_for_audit);break;
		default:
			str = getString(R.string.enPacketRetCode_ErrAptitude_one);
		}
		return str;
	}
	
	/**
	 * Return codes 0 to 39 with 21 and 32 missing, so those two give the default. Codes 11 and 18
	 * share error_position, and 23 and 24 share low_hangbign_stone.
	 */
	public static String getRetCodeEquip(byte retCode){
		String str;
		switch (retCode){
		
		case 0:	
			str = getString(R.string.gang_not_exist);break;
		case 1: 
			str = getString(R.string.backpack_full);break;
		case 2: 
			str = getString(R.string.expanding_ok);break;
		case 3: 
			str = getString(R.string.low_increase_agent);break;
		case 4: 
			str = getString(R.string.inlay_failure);break;
		case 5:
			str = getString(R.string.low_inlay_times);break;
		case 6:
			str = getString(R.string.no_hold);break;
		case 7: 
			str = getString(R.string.no_learn_magic);break;
		case 8: 
			str = getString(R.string.low_lingqi);break;
		case 9: 
			str = getString(R.string.low_xianjian_lingqi);break;
		case 10: 
			str = getString(R.string.low_jignjie);break;
			
		case 11:
			str = getString(R.string.error_position);break;
		case 12:
			str = getString(R.string.error_role);break;
		case 13:
			str = getString(R.string.error_role_formation_id);break;
		case 14:
			str = getString(R.string.error_remove_battle_role);break;
		case 15:
			str = getString(R.string.low_level_thing);break;
		case 16:
			str = getString(R.string.on_jingjie_open);break;
		case 17:
			str = getString(R.string.no_main_role_remove);break;
		case 18:
			str = getString(R.string.error_position);break;
			
		case 19:
			str = getString(R.string.can_not_magic);break;
		case 20:
			str = getString(R.string.can_not_updata);break;
		case 22:
			str = getString(R.string.low_materials_to_target);break;
		case 23:
			str = getString(R.string.low_hangbign_stone);break;
		case 24:
			str = getString(R.string.low_hangbign_stone);break;
		case 25:
			str = getString(R.string.more_than_top_inlay);break;
		case 26:
			str = getString(R.string.inlay_target_more_than_current);break;
		case 27:
			str = getString(R.string.more_than_battle_count);break;
		case 28:
			str = getString(R.string.low_stone_cant_remove);break;
		case 29:
			str = getString(R.string.you_should_out_in_gang);break;
		case 30:
			str = getString(R.string.inheritance_more_than_now);break;
			
		case 31:
			// Codes 31 and 33 to 38 resolve resources whose names start with fmd_gj_vip or
			// qh_*_vip. Code 39 ends the table, and 40 or above gets the default.
			str = getString(R.string.fmd_gj_vip_js);break;
		case 33:
			str = getString(R.string.fmd_gj_vip_info);break;
		case 34:
			str = getString(R.string.fmd_gj_vip_liquan_stone);break;
		case 35:
			str = getString(R.string.low_count_no_synthesis);break;
			
		case 36:
			str = getString(R.string.qh_zb_vip_info);break;
		case 37:
			str = getString(R.string.qh_fb_vip_info);break;
		case 38:
			str = getString(R.string.qh_bs_vip_info);break;
		case 39:
			str = getString(R.string.anti_indulging_five);break;	
			
		default:
			str = getString(R.string.enPacketRetCode_ErrAptitude_one);
		}
		return str;
	}
	
	/**
	 * Code 0 returns the literal "OK" instead of resource text. It is the only return-code table
	 * whose first entry works without reading resources.
	 */
	public static String getRetCodeSecret(byte retCode){
		String str;
		switch (retCode){
		case 0:	
			str = "OK";break;
		case 1: 
			str = getString(R.string.limit_julingqi);break;
		case 2: 
			str = getString(R.string.limit_money);break;
		case 3: 
			str = getString(R.string.limit_levbac);break;
		case 4: 
			str = getString(R.string.chuanc_fault);break;
		// Codes 5 and 6 carry inline notes that give their meaning. Codes 7 to 20 resolve
		// resources with short names, such as the element-damage entries 10 to 12.
		case 5: //积累灵气极限
			str = getString(R.string.limit_xjlq);break;
		case 6: //升级间隔时间极限
			str = getString(R.string.limit_update);break;
			
		case 7:
			str = getString(R.string.julq);break;
		case 8:
			str = getString(R.string.next_show);break;
			
		case 9:
			str = getString(R.string.kh_jlq);break;
		case 10:
			str = getString(R.string.gold_hurt);break;
		case 11:
			str = getString(R.string.wood_hurt);break;
		case 12:
			str = getString(R.string.water_hurt);break;
		case 13:
			str = getString(R.string.getwep_rule);break;
		case 14:
			str = getString(R.string.attach);break;
		case 15:
			str = getString(R.string.up_level);break;
		case 16:
			str = getString(R.string.shuxing);break;
		case 17:
			str = getString(R.string.num_jlq);break;
		case 18:
			str = getString(R.string.last_hit);break;
		case 19:
			str = getString(R.string.morning_d);break;
		case 20:
			str = getString(R.string.am_d);break;
		default:
			str = getString(R.string.enPacketRetCode_ErrAptitude_one);
		}
		return str;
	}
	
	/**
	 * This table has no case for 0, so 0 falls to the shared default, unlike the many tables that
	 * map 0 to gang_not_exist. Codes 1 to 8 are mapped.
	 */
	public static String getRetCodeFB_world(byte retCode){
		String str;
		switch (retCode){
		
		case 1:
			str = getString(R.string.now_top);break;
		case 2: 
			str = getString(R.string.now_down);break;
		case 3: 
			str = getString(R.string.row_sort);break;
		case 4:	
			str = getString(R.string.match_duobao_d);break;
		case 5:	
			str = getString(R.string.need_up_wf);break;
		case 6:	
			str = getString(R.string.need_up_thfb);break;
		case 7:	
			str = getString(R.string.xt_start);break;
		case 8:	
			str = getString(R.string.input_email_one_more);break;
		default:
			str = getString(R.string.enPacketRetCode_ErrAptitude_one);
		}
		return str;
	}
	
	/**
	 * Return codes 0 to 14. Codes 9 and 11 to 14 resolve friend-list resources, although the
	 * method is named for cultivation.
	 */
	public static String getRetCodeXiuLian(byte retCode)
	{
		String str;
		switch (retCode){
		case 0:	
			str = getString(R.string.gang_not_exist);break;
		case 1: 
			str = getString(R.string.no_cultivation_pair);break;
		case 2: 
			str = getString(R.string.no_cultivation_magic);break;
		case 3: //状态发生突变 修练取消待回复
			str = getString(R.string.cancle_cultivation_respon);break;
		case 4: //物品表没有这个物品
			str = getString(R.string.no_cultivation_tool);break;
		case 5: //没有这个物品
			str = getString(R.string.no_such_thing);break;
		case 6:
			str = getString(R.string.no_cultivation_friends_degree);break;
		case 7: 
			str = getString(R.string.handling_cultivation_pair);break;
		case 8:
			str = getString(R.string.handling_cultivation_magic_pair);break;
			
			
		case 9:
			str = getString(R.string.friend_list_full);break;
			
		case 10:
			str = getString(R.string.low_jignjie);break;
		case 11:
			str = getString(R.string.friend_in_list);break;
		case 12:
			str = getString(R.string.friend_not_in_list);break;
		case 13:
			str = getString(R.string.friend_not_myself);break;
		case 14:
			str = getString(R.string.no_this_friend);break;
		default:
			str = getString(R.string.enPacketRetCode_ErrAptitude_one);
		}
		return str;
	}
	
	/**
	 * Return codes 0 to 9. Codes 7 and 8 resolve vip4 and vip5, the same ids enFilchRetCode gives
	 * for 3 and 4, so the two tables share that text.
	 */
	public static String getRetCodeFriend(byte retCode)
	{
		String str;
		switch (retCode){
		case 0:	
			str = getString(R.string.gang_not_exist);break;
		case 1: 
			str = getString(R.string.failure_vist_friend);break;
		case 2:
			str = getString(R.string.this_thing_ont_sword);break;
		case 3:
			str = getString(R.string.can_not_find_out_jianyinshijie);break;
		case 4:
			str = getString(R.string.no_fuben_config);break;
		case 5:
			str = getString(R.string.fuben);break;
		case 6:
			str = getString(R.string.reset_ok);break;
		case 7:
			str = getString(R.string.vip4);break;
		case 8:
			str = getString(R.string.vip5);break;
		case 9:
			str = getString(R.string.vip6);break;
		default:
			str = getString(R.string.enPacketRetCode_ErrAptitude_one);
		}
		return str;
	}
	
	/**
	 * Return codes 0 to 4. Unlike most tables, code 0 resolves an order-number resource, not
	 * gang_not_exist.
	 */
	public static String getRetCodeTrade(byte retCode){
		String str;
		switch (retCode){
		case 0:	
			str = getString(R.string.the_formation_of_order_form_number);break;
		case 1: 
			str = getString(R.string.the_amount_of_cost);break;
		case 2:
			str = getString(R.string.gang_level_resistance);break;
		case 3:
			str = getString(R.string.invalid_scence_target);break;
		case 4:
			str = getString(R.string.no_scence_target);break;
			default:
			str = getString(R.string.enPacketRetCode_ErrAptitude_one);
		}
		return str;
	}
	
	/**
	 * Return codes 0 to 4; any value outside that range, negatives included, gets the shared
	 * default.
	 */
	public static String getRetCodeGameWorld(byte retCode)
	{
		String str;
		switch (retCode){
		case 0:	
			str = getString(R.string.gang_not_exist);break;
		case 1: 
			str = getString(R.string.player_no_range);break;
		case 2:
			str = getString(R.string.cool_time_no);break;
		case 3: 
			str = getString(R.string.you_shut_up);break;
		case 4:
			str = getString(R.string.no_exist);break;
			default:
				str = getString(R.string.enPacketRetCode_ErrAptitude_one);
		}
		return str;
	}
	
	
	/**
	 * Return codes 0 to 7. Several of them, such as 2, 5, 6 and 7, resolve mail resources even
	 * though the method is named for chat.
	 */
	public static String getRetCodeTalk(byte retCode)
	{
		String str;
		switch (retCode){
		case 0:	
			str = getString(R.string.gang_not_exist);break;
		case 1: 
			str = getString(R.string.no_temp);break;
		case 2: 
			str = getString(R.string.no_this_email);break;
		case 3: 
			str = getString(R.string.no_this_player);break;
		case 4: 
			str = getString(R.string.no_equipment_no_loading);break;
		case 5: 
			str = getString(R.string.error_write_email);break;
		case 6: 
			str = getString(R.string.email_thing_check_delete);break;
		case 7: 
			str = getString(R.string.email_no_hanld_check_delete);break;
		
		default:
			str = getString(R.string.enPacketRetCode_ErrAptitude_one);
		}
		return str;
	}
	
	/**
	 * Return codes 0 to 11. Codes 1 to 5 resolve guild-joining resources, and 8 to 11 resolve
	 * resources for shortages of currency, contribution or honour.
	 */
	public static String getRetCodeEMail(byte retCode)
	{
		String str;
		switch (retCode){
		case 0:	
			str = getString(R.string.gang_not_exist);break;
		case 1: 
			str = getString(R.string.player_have_gang);break;
		case 2: 
			str = getString(R.string.no_find_gang);break;
		case 3: //成员身份 无法申请加入帮派
			str = getString(R.string.join_gang_failure);break;
		case 4://已申请
			str = getString(R.string.join_gang);break;
		case 5://审核中
			str = getString(R.string.join_in);break;
		case 6:
			str = getString(R.string.backpack_full);break;
		case 7:
			str = getString(R.string.waite_to_send_server_email);break;
		case 8: 
			str = getString(R.string.low_liquan);break;
		case 9 : 
			str = getString(R.string.gang_low_contribution);break;
		case 10: 
			str = getString(R.string.low_honor);break;
		case 11: 
			str = getString(R.string.limit_nobuy);break;
		default:
			str = getString(R.string.enPacketRetCode_ErrAptitude_one);
		}
		return str;
	}
	
	/**
	 * Return codes 0 to 11. Code 11 shares getwep_rule with getRetCodeSecret code 13, so the two
	 * return the same text.
	 */
	public static String getRetCodeShop(byte retCode)
	{
		String str;
		switch (retCode){
		case 0:	
			str = getString(R.string.gang_not_exist);break;
		case 1: 
			str = getString(R.string.low_count_no_synthesis);break;
		case 2: 
			str = getString(R.string.now_overGoods);break;
		case 3: 
			str = getString(R.string.no_such_thing);break;
		case 4: 
			str = getString(R.string.can_ont_notes);break;
		case 5: 
			str = getString(R.string.backpack_full);break;
		case 6: 
			str = getString(R.string.can_ont_challenge);break;
		case 7: 
			str = getString(R.string.ranking_change_try_again);break;
		case 8: 
			str = getString(R.string.hase_combat_no);break;
			
		case 9:
			str = getString(R.string.no_winner_no_refresh);break;
		case 10:
			str = getString(R.string.o_hundred);break;
		case 11:
			str = getString(R.string.getwep_rule);break;
		default:
			str = getString(R.string.enPacketRetCode_ErrAptitude_one);
		}
		return str;
	}
	
	/**
	 * Return codes 0 to 25. Codes 21 and 22 both resolve need_up_thfb, and codes 3, 4 and 6 to 15
	 * map in order onto the duobao_code_9 to duobao_code_20 resources.
	 */
	public static String getRetCodedoufa(byte retCode){
		String str;
		switch (retCode){
		case 0:	
			str = getString(R.string.gang_not_exist);break;
		case 1: 
			str = getString(R.string.fuben);break;
		case 2:
			str = getString(R.string.low_level_no_combat);break;
		case 3:
			str = getString(R.string.duobao_code_9);break;
		case 4:
			str = getString(R.string.duobao_code_10);break;
		case 5:
			str = getString(R.string.no_this_player);break;//没有这个玩家
		case 6:
			str = getString(R.string.duobao_code_11);break;
		case 7:
			str = getString(R.string.duobao_code_12);break;
		case 8:
			str = getString(R.string.duobao_code_13);break;
		case 9:
			str = getString(R.string.duobao_code_14);break;
		case 10:
			str = getString(R.string.duobao_code_15);break;
		case 11:
			str = getString(R.string.duobao_code_16);break;
		case 12:
			str = getString(R.string.duobao_code_17);break;
		case 13:
			str = getString(R.string.duobao_code_18);break;
		case 14:
			str = getString(R.string.duobao_code_19);break;
		case 15:
			str = getString(R.string.duobao_code_20);break;
		
		case 16: //收益成功
			str = getString(R.string.collection_ok);break;
		case 17:
			str = getString(R.string.no_collection_res);break;
		case 18:
			str = getString(R.string.collection_full);break;
			
		case 19:
			str = getString(R.string.waite_moment);break;
		case 20:
			str = getString(R.string.friend_busy_no_visit);break;
		case 21:
			str = getString(R.string.need_up_thfb);break;
		case 22:
			str = getString(R.string.need_up_thfb);break;
		case 23:
			str = getString(R.string.xt_start);break;
		case 24:
			str = getString(R.string.input_email_one_more);break;
		case 25:
			str = getString(R.string.low_count_no_synthesis);break;
		default:
			str = getString(R.string.enPacketRetCode_ErrAptitude_one);
		}
		return str;
	}
	
	/**
	 * Maps codes 0 to 4 onto vip1 to vip5 in order. Example: enFilchRetCode((byte)2) resolves
	 * vip3, and 5 or above gives the shared default.
	 */
	public static String enFilchRetCode(byte filchRetCode)
	{
		String str;
		switch (filchRetCode) {
		case 0:
			str = getString(R.string.vip1);break;
		case 1:
			str = getString(R.string.vip2);break;
		case 2:
			str = getString(R.string.vip3);break;
		case 3:
			str = getString(R.string.vip4);break;
		case 4:
			str = getString(R.string.vip5);break;
		default:
			str = getString(R.string.enPacketRetCode_ErrAptitude_one);
		}
		return str;
	}
	
/**
 * getMsgEvent calls this for category 26 and passes the event byte as the code. It covers codes 0
 * to 18, and anything else, negatives included, gets the shared default.
 */
public static String teamRetCode(byte filchRetCode)
{
	String str;
	switch (filchRetCode) {
	case 0:
		str = getString(R.string.gang_not_exist);break;
	case 1:
		// Codes 1 to 3 resolve resources named after enTeamRetCode values, and codes 4 to 11 map
		// onto team_code_11 to team_code_18 in order.
		str = getString(R.string.enTeamRetCode_Wait);break;
	case 2:
		str = getString(R.string.enTeamRetCode_NoHaveUuser);break;
	case 3:
		str = getString(R.string.enTeamRetCode_ErrActor);break;
	case 4:
		str = getString(R.string.team_code_11);break;
	case 5:
		str = getString(R.string.team_code_12);break;
	case 6:
		str = getString(R.string.team_code_13);break;
	case 7:
		str = getString(R.string.team_code_14);break;
	case 8:
		str = getString(R.string.team_code_15);break;
	case 9:
		str = getString(R.string.team_code_16);break;
	case 10:
		str = getString(R.string.team_code_17);break;
	case 11:
		str = getString(R.string.team_code_18);break;
	case 12:
		str = getString(R.string.team_group_ok);break;
	case 13:
		str = getString(R.string.team_leader_d);break;
	case 14:
		str = getString(R.string.team_baodi_info);break;
	case 15:
		str = getString(R.string.team_baodi);break;
	case 16:
		str = getString(R.string.team_mianfei_jr);break;
	case 17:
		str = getString(R.string.team_vip_jr);break;
	case 18:
		str = getString(R.string.team_ls_jr);break;
	default:
		str = getString(R.string.enPacketRetCode_ErrAptitude_one);
	}
	return str;
}

}
