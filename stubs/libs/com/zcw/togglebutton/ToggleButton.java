// Stand-in for zcw ToggleButton: an on/off switch that flips on click and reports the new state
// through onToggle; setToggleOn/setToggleOff set the state without reporting it.
package com.zcw.togglebutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class ToggleButton extends TextView {
    private boolean on;
    private OnToggleChanged listener;

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                show(!on);
                listener.onToggle(on);
            }
        });
        show(false);
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    public void setToggleOn() {
        show(true);
    }

    public void setToggleOff() {
        show(false);
    }

    private void show(boolean on) {
        this.on = on;
        setText(on ? "开" : "关");
        setBackgroundColor(on ? 0xFF4CD964 : 0xFFCCCCCC);
    }
}
