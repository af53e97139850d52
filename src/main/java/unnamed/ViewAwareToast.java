/*
 * Toast that keeps a reference to the TextView inside its custom view, so setText updates that
 * view as well as the base toast.
 */
package unnamed;

import android.app.Application;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class ViewAwareToast extends Toast implements ToastCompatible {
    public TextView textView;

    public ViewAwareToast(Application app) {
        super(app);
    }

    @Override
    public TextView findTextView(View view) {
        return ToastViews.findTextView(this, view);
    }

    @Override
    public void setText(CharSequence text) {
        super.setText(text);
        TextView textView = this.textView;
        if (textView == null) {
            return;
        }
        textView.setText(text);
    }

    @Override
    public void setView(View view) {
        super.setView(view);
        // Clearing on a null view stops later setText calls from writing into a TextView that is
        // no longer attached.
        if (view == null) {
            this.textView = null;
        } else {
            this.textView = findTextView(view);
        }
    }
}
