package com.daldatec.game.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.DGoods;
import com.garrolin.game.activity.uc.R;

/**
 * Keeps the count typed for goods within 1 and the goods' number, and shows the total price of that
 * count in priceView.
 */
public class EditTextLmitWatcher implements TextWatcher {

	private DGoods goods;
	private EditText count;
	private TextView priceView;

	public EditTextLmitWatcher(DGoods goods, EditText count, TextView priceView) {
		this.goods = goods;
		this.count = count;
		this.priceView = priceView;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		int n;
		try {
			n = Integer.parseInt(s.toString());
		} catch (NumberFormatException e) {
			// Empty or non-numeric text, or a number past the int range, counts as 1.
			n = 1;
		}
		// With m_Number 0 the outer max still gives 1.
		int clamped = Math.max(1, Math.min(n, goods.m_Number));
		// Also rewrites text that parses but differs from its plain form, such as "007" to "7".
		if (clamped != n || !s.toString().equals(String.valueOf(n))) {
			// Setting the text calls this watcher again with the clamped value.
			count.setText(String.valueOf(clamped));
			count.setSelection(count.getText().length());
			return;
		}
		priceView.setText(goods.price * n + MainActivity.getActivity().getResources().getString(R.string.wuxing));
	}
}
