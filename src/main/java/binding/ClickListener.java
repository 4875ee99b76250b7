package binding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's DebouncingOnClickListener as the *_ViewBinding classes name it. Bindings override
 * doClick, or handleClick, which doClick hands on to.
 */
public abstract class ClickListener extends DebouncingOnClickListener {

    @Override
    public void doClick(View v) {
        handleClick(v);
    }

    public void handleClick(View v) {
    }
}
