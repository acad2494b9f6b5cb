// Stand-in for the CheckableButton widget (com.dunst.check), which no registry serves: a
// button that toggles a checked state on every click. The state is exposed as
// android:state_checked (and as selected) for drawable selectors, and an unchecked button is
// drawn faded so the state shows even without a selector. Reads android:checked from XML.
package com.dunst.check;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.Checkable;

public class CheckableButton extends Button implements Checkable {

    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
    private static final float UNCHECKED_ALPHA = 0.5f;

    private boolean checked;

    public CheckableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.checked});
        boolean initial = a.getBoolean(0, false);
        a.recycle();
        // Forces the first update, so the unchecked look is applied too.
        checked = !initial;
        setChecked(initial);
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        setSelected(checked);
        setAlpha(checked ? 1f : UNCHECKED_ALPHA);
        refreshDrawableState();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean performClick() {
        // Toggled first, so click listeners already see the new state.
        toggle();
        return super.performClick();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE);
        }
        return state;
    }
}
