/*
 * Routes a recharge request to the payment entry of whichever platform State reports, checking the
 * platforms in a fixed order so that only the first match is acted on.
 */
package com.daldatec.game.rechguid;

import com.daldatec.game.dangle.DangLePayMoney;
import com.daldatec.game.param.State;
import com.daldatec.game.robe.RobeMoney;
import com.daldatec.game.uc.UcPayFace;

public class Recharge_skip
{
	public static void Skip()
	{
		if (State.isSina()==true)
			Recharge_sina.Show_sinaDialog();
		else if(State.isDangle())
		{
			// Dangle, 91 and UC get a new payment object on each call, while Sina and RoBe use
			// static dialog methods.
			DangLePayMoney dangLePay=new DangLePayMoney();
			dangLePay.payDialog();
		}
		else if(State.is91Game())
		{
			Recharge_91 r91=new Recharge_91();
			r91.Show_91Dialog();
		}
		else if(State.isUc())
		{
			UcPayFace ucPay=new UcPayFace();
			ucPay.Pay();
		}
		else if(State.isLeDou())
		{
			
		}
		else if(State.isDouWan())
		{
			
		}
		else if(State.isHaoWan())
		{
			
		}
		else if(State.isFGWan())
		{
			
		}
		else if(State.isBaoRuan())
		{
			
		}
		else if(State.isPiPaWang())
		{
			
		}
		else if(State.isTomOnlie())
		{
			
		}
		else if(State.isRoBe())
		{
			RobeMoney.ShowRobeDialog();
					
		}
	 	
	 	
	}
}
