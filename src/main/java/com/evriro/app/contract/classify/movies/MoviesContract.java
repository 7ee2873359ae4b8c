/*
 * Pairs a View and a Presenter, tied together through BasePresenter's type parameter, for a paged
 * movie listing.
 */
package com.evriro.app.contract.classify.movies;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;

public interface MoviesContract {
    interface View extends BaseView {
        /**
         * Takes the page number; the Presenter's showData below takes no arguments.
         */
        void getData(int page);
    }

    interface Presenter extends BasePresenter<View> {
        void showData();
    }
}
