/*
 * Base binding that exposes the views of a comment input bar as public final fields: a text input,
 * an audio record button, the root constraint layout, a progress bar, an emoji list, a tag-people
 * text view and a send text view. Subclasses find these views in the inflated layout and pass them
 * to the constructor, which only stores them.
 */
package video.social.comunidad.kalo.videodetail_module.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import video.social.comunidad.kalo.videodetail.comment.audio.AudioRecordButton;

public abstract class CommentInputBinding extends ViewDataBinding {
    public final TextView inputComment;
    public final AudioRecordButton audioButton;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final ProgressBar progressBar;
    public final RecyclerView emojiList;
    public final TextView tagPeopleView;
    public final TextView sendView;

    protected CommentInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView inputComment
        , AudioRecordButton audioButton
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , ProgressBar progressBar
        , RecyclerView emojiList
        , TextView tagPeopleView
        , TextView sendView
    ) {
        // The view references are fixed here, and later code reaches them only through these
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.inputComment = inputComment;
        this.audioButton = audioButton;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.emojiList = emojiList;
        this.tagPeopleView = tagPeopleView;
        this.sendView = sendView;
    }
}
