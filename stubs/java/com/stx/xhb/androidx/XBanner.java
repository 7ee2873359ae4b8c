// Stand-in for the banner library's carousel view (com.stx.xhb.androidx.XBanner); not the library itself.
package com.stx.xhb.androidx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * A carousel: each model of {@link #setBannerData(int, List)} gets a page inflated from the given
 * layout, shown in a ViewPager that fills this view. The page views are bound through
 * {@link #loadImage(XBannerAdapter)} and taps on a page go to the
 * {@link #setOnItemClickListener(OnItemClickListener)} listener; both receive the model and its
 * index in the list.
 * <p>
 * With more than one model the pages loop (the pager is given a large page count and starts in
 * its middle). Auto play, when enabled by {@link #setAutoPlayAble(boolean)}, moves to the next
 * page every {@link #AUTO_PLAY_INTERVAL} ms between {@link #startAutoPlay()} and
 * {@link #stopAutoPlay()}; it holds while a finger is on the banner.
 */
public class XBanner extends RelativeLayout {
    /** Milliseconds between two pages in auto play. */
    public static final int AUTO_PLAY_INTERVAL = 5000;
    /** Pager pages when the models loop; kept small enough for the pager's pixel offsets. */
    private static final int LOOP_PAGE_COUNT = 10000;

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (models.size() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                if (next >= LOOP_PAGE_COUNT) {
                    viewPager.setCurrentItem(middlePage(next % models.size()), false);
                } else {
                    viewPager.setCurrentItem(next, true);
                }
                handler.postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    private int layoutRes;
    private final List<Object> models = new ArrayList<>();
    private XBannerAdapter bannerAdapter;
    private OnItemClickListener onItemClickListener;
    private boolean autoPlayAble = true;
    private boolean playing;

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows one page per model, each inflated from {@code layoutResId}, starting at the first.
     */
    public void setBannerData(int layoutResId, List<?> data) {
        layoutRes = layoutResId;
        models.clear();
        if (data != null) {
            models.addAll(data);
        }
        viewPager.setAdapter(new BannerPagerAdapter());
        if (models.size() > 1) {
            viewPager.setCurrentItem(middlePage(0), false);
        }
    }

    /** The pager page near the middle of the loop that shows the model at {@code position}. */
    private int middlePage(int position) {
        int middle = LOOP_PAGE_COUNT / 2;
        return middle - middle % models.size() + position;
    }

    /**
     * Sets the binder of page views; pages already shown are bound again.
     */
    public void loadImage(XBannerAdapter adapter) {
        bannerAdapter = adapter;
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setPageTransformer(Transformer transformer) {
        switch (transformer) {
            case Default:
            default:
                viewPager.setPageTransformer(true, null);
                break;
        }
    }

    /**
     * Whether {@link #startAutoPlay()} turns pages at all.
     */
    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        if (!autoPlayAble) {
            stopAutoPlay();
        }
    }

    public void startAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
        if (autoPlayAble) {
            playing = true;
            handler.postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    public void stopAutoPlay() {
        playing = false;
        handler.removeCallbacks(autoPlayTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handler.removeCallbacks(autoPlayTask);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (playing) {
                    startAutoPlay();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return models.size() > 1 ? LOOP_PAGE_COUNT : models.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int pagerPosition) {
            final int position = pagerPosition % models.size();
            final Object model = models.get(position);
            final View page = LayoutInflater.from(getContext()).inflate(layoutRes, container, false);
            if (bannerAdapter != null) {
                bannerAdapter.loadBanner(XBanner.this, model, page, position);
            }
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(XBanner.this, model, page, position);
                    }
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Binds a page view to its model; position is the model's index in the banner data.
     */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    /**
     * Told of a tap on a page; position is the model's index in the banner data.
     */
    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }
}
