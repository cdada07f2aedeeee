// Stand-in for androidx.emoji's EmojiTextView, which is not served here: a plain TextView, as Android draws emoji itself.
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Draws text as a plain TextView, unlike androidx.emoji, whose EmojiTextView replaces emoji
 * through EmojiCompat
 */
public class EmojiTextView extends TextView {
    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
