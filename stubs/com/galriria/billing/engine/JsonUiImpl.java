/*
 * Stand-in for the Upay billing provider's downloaded UI engine (billing service, not rebuilt here).
 * It builds plain views from the layout JSON ({"type", "id", "text", "children"}), finds them by id,
 * and keeps the result code the layout names ("result"). A view with "finish": 1 closes the screen.
 */
package com.galriria.billing.engine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galriria.billing.JsonUi;
import com.galriria.billing.UpayActivity;
import com.galriria.billing.utils.Json;

import java.util.HashMap;
import java.util.Map;

public class JsonUiImpl implements JsonUi
{
	private final Map<String, View> views = new HashMap<String, View>();
	private int resultCode;
	
	@Override
	public void doCreate(UpayActivity activity, Json layout)
	{
		resultCode = layout.getInt("result", 0);
		activity.setContentView(build(activity, layout));
	}
	
	private View build(final UpayActivity activity, Json node)
	{
		String type = node.getString("type");
		View view;
		if ("LinearLayout".equals(type))
		{
			LinearLayout group = new LinearLayout(activity);
			group.setOrientation(LinearLayout.VERTICAL);
			for (Json child : node.getChildren("children"))
				group.addView(build(activity, child));
			view = group;
		}
		else
		{
			TextView text = "Button".equals(type) ? new Button(activity) : new TextView(activity);
			text.setText(node.getString("text"));
			view = text;
		}
		if (node.getInt("finish", 0) == 1)
			view.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					activity.processFinish();
					activity.finish();
				}
			});
		if (node.getString("id") != null)
			views.put(node.getString("id"), view);
		return view;
	}
	
	@Override
	public View findView(String id)
	{
		return views.get(id);
	}
	
	@Override
	public int getResultCode()
	{
		return resultCode;
	}
}
