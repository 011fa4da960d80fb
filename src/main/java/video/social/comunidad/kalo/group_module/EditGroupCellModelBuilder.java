/*
 * Declares chainable setters for an edit-group row's layout values and its click handler; each
 * returns the builder, so a whole row is configured in one expression.
 */
package video.social.comunidad.kalo.group_module;

import android.view.View;

/**
 * Chained setters of an edit-group row model; each returns the builder.
 */
public interface EditGroupCellModelBuilder {
    /**
     * The key gives the row its identity when Epoxy compares one list with the next.
     */
    EditGroupCellModelBuilder modelId(CharSequence key);

    EditGroupCellModelBuilder setTopPadding(int topPadding);

    EditGroupCellModelBuilder setBottomPadding(int bottomPadding);

    EditGroupCellModelBuilder setTitle(String title);

    EditGroupCellModelBuilder setContent(String content);

    EditGroupCellModelBuilder setBgId(int bgId);

    EditGroupCellModelBuilder setShowDivider(Boolean showDivider);

    EditGroupCellModelBuilder setOnClickItem(View.OnClickListener onClickItem);

    EditGroupCellModelBuilder setContentMaxLine(int contentMaxLine);
}
