/*
 * Drives a clear-text end icon for a text input: clicking it empties the attached EditText, and
 * the icon animates in or out as focus and text change. setUp must run first, because
 * animateEndIcon uses the show and hide animators that setUp builds. shouldShowClearIcon decides
 * visibility: it needs an attached EditText, focus on that EditText or on the icon, and non-empty
 * text. The same focus listener is handed to both the EditText and the icon, so a focus change on
 * either one re-evaluates that decision.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.R;

public class ClearTextEndIconDelegate extends TextInputEndIconDelegate {
    public final int fadeDuration;
    public final int scaleDuration;
    public final TimeInterpolator linearInterpolator;
    public final TimeInterpolator emphasizedInterpolator;
    public EditText editText;
    public ValueAnimator hideAnimator;
    public AnimatorSet showAnimator;

    public final View.OnClickListener clearTextClickListener = view -> clearText(view);

    public final View.OnFocusChangeListener focusChangeListener = (view, hasFocus) -> onEditTextFocusChange(view, hasFocus);

    public ClearTextEndIconDelegate(com.google.android.material.textfield.a textInputLayout) {
        super(textInputLayout);
        // Both durations read the same attribute but pass different third arguments: 100 for the
        // fade and 150 for the scale.
        fadeDuration = mg2.f(textInputLayout.getContext(), R.attr.motionDurationShort3, 100);
        scaleDuration = mg2.f(textInputLayout.getContext(), R.attr.motionDurationShort3, 150);
        linearInterpolator = mg2.g(textInputLayout.getContext(), R.attr.motionEasingLinearInterpolator, bb.a);
        emphasizedInterpolator = mg2.g(
                textInputLayout.getContext(),
                R.attr.motionEasingEmphasizedInterpolator,
                bb.d);
    }

    /**
     * With no EditText attached the click does nothing; otherwise the text is cleared before r()
     * is called.
     */
    private void clearText(View view) {
        if (editText == null){
            return;
        }
        Editable editable = editText.getText();
        if (editable != null) {
            editable.clear();
        }
        r();
    }

    /**
     * The show animation runs the scale and the fade-in together and calls endLayout.X(true) as it
     * starts, so that call comes before any fade-in frame. The hide animation is a fade-out alone
     * and calls endLayout.X(false) only when it ends, after the last fade-out frame.
     */
    public final void setupAnimators() {
        ValueAnimator scaleAnimator = createScaleAnimator();
        ValueAnimator alphaAnimator = createFadeAnimator(0.0F, 1.0F);
        showAnimator = new AnimatorSet();
        showAnimator.playTogether(scaleAnimator, alphaAnimator);
        showAnimator.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        endLayout.X(true);
                    }
                });

        hideAnimator = createFadeAnimator(1.0F, 0.0F);
        hideAnimator.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        endLayout.X(false);
                    }
                });
    }

    private void updateAlpha(ValueAnimator valueAnimator) {
        float alpha = (Float) valueAnimator.getAnimatedValue();
        endIconView.setAlpha(alpha);
    }

    /**
     * Each value update sets the icon's alpha; with the values 1 then 0 the icon fades out over
     * fadeDuration along the linear interpolator.
     */
    public final ValueAnimator createFadeAnimator(float... values) {
        ValueAnimator animator = ValueAnimator.ofFloat(values);
        animator.setInterpolator(linearInterpolator);
        animator.setDuration(fadeDuration);
        animator.addUpdateListener(ClearTextEndIconDelegate.this::updateAlpha);
        return animator;
    }

    private void updateScale(ValueAnimator valueAnimator) {
        float scale = (Float) valueAnimator.getAnimatedValue();
        endIconView.setScaleX(scale);
        endIconView.setScaleY(scale);
    }

    /**
     * The scale grows from 0.8 to 1 on both axes at once.
     */
    public final ValueAnimator createScaleAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(0.8F, 1.0F);
        animator.setInterpolator(emphasizedInterpolator);
        animator.setDuration(scaleDuration);
        animator.addUpdateListener(ClearTextEndIconDelegate.this::updateScale);
        return animator;
    }

    /**
     * Example: an EditText holding "a" gives false when neither it nor the icon has focus.
     */
    public final boolean shouldShowClearIcon() {
        return editText != null
                && (editText.hasFocus() || endIconView.hasFocus())
                && editText.getText().length() > 0;
    }

    /**
     * When endLayout.E() already equals show, the animator is started and then ended at once, so
     * it jumps straight to its final values. A show request while the show animation is running
     * does nothing. Each hide request cancels the show animation and restarts the fade-out.
     */
    public final void animateEndIcon(boolean show) {
        boolean isEndIconVisible = (endLayout.E()) == show;
        if (show && !showAnimator.isRunning()) {
            hideAnimator.cancel();
            showAnimator.start();
            if (isEndIconVisible) {
                showAnimator.end();
            }
        } else if (!show) {
            showAnimator.cancel();
            hideAnimator.start();
            if (isEndIconVisible) {
                hideAnimator.end();
            }
        }
    }

    @Override
    public void setUp() {
        setupAnimators();
    }

    private void showEndIcon() {
        animateEndIcon(true);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Text changes are animated only while endLayout.w() returns null; onFocusChanged below
        // acts only in the opposite case.
        if (endLayout.w() != null) {
            return;
        }
        animateEndIcon(shouldShowClearIcon());
    }

    @Override
    public void setEditText(EditText editText) {
        this.editText = editText;
        // Sets visibility directly from the state at attach time, with no animation.
        inputLayout.setEndIconVisible(shouldShowClearIcon());
    }

    @Override
    public void onFocusChanged(boolean hasFocus) {
        if (endLayout.w() == null) {
            return;
        }
        animateEndIcon(hasFocus);
    }

    @Override
    public void onEditTextAttached() {
        // Calls animateEndIcon(true) without checking shouldShowClearIcon.
        if (editText != null) {
            // Shows the end icon once the edit text has run its pending work.
            editText.post(
                    () -> showEndIcon());
        }
    }

    /**
     * The view and hasFocus arguments are ignored; the decision is recomputed from the focus of
     * both views.
     */
    private void onEditTextFocusChange(View view, boolean hasFocus) {
        animateEndIcon(shouldShowClearIcon());
    }

    @Override
    public int getIconDrawableResId() {
        return R.drawable.mtrl_ic_cancel;
    }

    @Override
    public int getIconContentDescriptionResId() {
        return R.string.clear_text_end_icon_content_description;
    }

    @Override
    public View.OnClickListener getOnIconClickListener() {
        return clearTextClickListener;
    }

    @Override
    public View.OnFocusChangeListener getOnEditFocusChangeListener() {
        return focusChangeListener;
    }

    @Override
    public View.OnFocusChangeListener getOnIconFocusChangeListener() {
        return focusChangeListener;
    }
}
