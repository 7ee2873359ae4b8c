// Stand-in for the flow layout library's tag container (com.zhy.view.flowlayout.TagFlowLayout); not the library itself.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.Set;
import java.util.TreeSet;

/**
 * A FlowLayout filled from a {@link TagAdapter}. Each tag view sits in a wrapper that carries the
 * checked and selected states (the tag view duplicates them, so its state drawables follow).
 * <p>
 * A tap goes first to the OnTagClickListener; when it returns true the tap is consumed. Otherwise
 * the tag's selection toggles, within {@link #setMaxSelectCount(int)} (-1, the default, means no
 * limit; 0 means no selection; with 1, selecting a tag replaces the selected one).
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new TreeSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    /** Positions of the selected tags, in ascending order. */
    public Set<Integer> getSelectedList() {
        return new TreeSet<>(selected);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChanged(this::rebuild);
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = tagViewOf(adapter, i);
            TagView wrapper = new TagView(getContext());
            ViewGroup.LayoutParams tagParams = tagView.getLayoutParams();
            wrapper.setLayoutParams(tagParams != null
                    ? generateLayoutParams(tagParams) : generateDefaultLayoutParams());
            tagView.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tagView.setDuplicateParentStateEnabled(true);
            wrapper.addView(tagView);
            final int position = i;
            wrapper.setOnClickListener(v -> onTagClicked(position));
            addView(wrapper);
        }
    }

    private <T> View tagViewOf(TagAdapter<T> tagAdapter, int position) {
        return tagAdapter.getView(this, position, tagAdapter.getItem(position));
    }

    private void onTagClicked(int position) {
        TagView wrapper = (TagView) getChildAt(position);
        View tagView = wrapper.getChildAt(0);
        if (onTagClickListener != null && onTagClickListener.onTagClick(tagView, position, this)) {
            return;
        }
        if (selected.contains(position)) {
            setTagChecked(position, false);
        } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
            setTagChecked(position, true);
        } else if (maxSelectCount == 1) {
            setTagChecked(selected.iterator().next(), false);
            setTagChecked(position, true);
        }
    }

    private void setTagChecked(int position, boolean checked) {
        TagView wrapper = (TagView) getChildAt(position);
        wrapper.setChecked(checked);
        if (checked) {
            selected.add(position);
            adapter.onSelected(position, wrapper.getChildAt(0));
        } else {
            selected.remove(position);
            adapter.unSelected(position, wrapper.getChildAt(0));
        }
    }

    /**
     * Holds one tag view and its checked state.
     */
    private static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                setSelected(checked);
                refreshDrawableState();
            }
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
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (checked) {
                mergeDrawableStates(state, CHECKED_STATE);
            }
            return state;
        }
    }
}
