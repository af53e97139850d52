/*
 * Centred, content-sized reminder dialog showing a message with one OK button that dismisses it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.luck.picture.lib.R;

public class PictureRemindDialog extends Dialog implements View.OnClickListener {
    public final TextView btnOk, contentView;

    public PictureRemindDialog(Context context, String msgContent) {
        super(context, R.style.Picture_Theme_Dialog);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.ps_remind_dialog);
        btnOk = findViewById(R.id.btnOk);
        contentView = findViewById(R.id.tv_content);
        contentView.setText(msgContent);
        btnOk.setOnClickListener(this);
        initWindow();
    }

    public final void initWindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // WRAP_CONTENT in both directions sizes the window to the layout, and CENTER places it
        // mid-screen.
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setWindowAnimations(R.style.PictureThemeDialogWindowStyle);
        // The edited attributes apply to the window once passed back through setAttributes.
        getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnOk) {
            dismiss();
        }
    }

    public interface OnDialogClickListener {
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
    }

    /**
     * Builds and returns the dialog; showing it is left to the caller through Dialog.show.
     */
    public static PictureRemindDialog show(Context context, String content) {
        return new PictureRemindDialog(context, content);
    }
}
