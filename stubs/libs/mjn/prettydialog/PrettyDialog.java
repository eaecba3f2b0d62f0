/*
 * Stand-in for the PrettyDialog library (not served by any registry): a plain android.app.Dialog
 * with an icon, a title, a message and a column of coloured buttons, built in code.
 */
package libs.mjn.prettydialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PrettyDialog extends Dialog {
    private final LinearLayout content;
    private final ImageView icon;
    private final TextView title;
    private final TextView message;

    public PrettyDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        icon = new ImageView(context);
        icon.setVisibility(View.GONE);
        title = new TextView(context);
        title.setTextSize(20);
        message = new TextView(context);
        content.addView(icon);
        content.addView(title);
        content.addView(message);
        setContentView(content);
    }

    /** Sets the title. */
    public PrettyDialog setTitle(String text) {
        title.setText(text);
        return this;
    }

    /** Shows the drawable resource as the dialog's icon. */
    public PrettyDialog setIcon(Integer drawable) {
        icon.setImageResource(drawable);
        icon.setVisibility(View.VISIBLE);
        return this;
    }

    /** Sets the message. */
    public PrettyDialog setMessage(String text) {
        message.setText(text);
        return this;
    }

    /** Adds a button in the given colour resources whose click runs the callback. */
    public PrettyDialog addButton(String text, Integer textColour, Integer backgroundColour, final PrettyDialogCallback callback) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setTextColor(getContext().getColor(textColour));
        button.setBackgroundColor(getContext().getColor(backgroundColour));
        button.setOnClickListener(v -> callback.onClick());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = content.getPaddingTop() / 2;
        content.addView(button, params);
        return this;
    }
}
