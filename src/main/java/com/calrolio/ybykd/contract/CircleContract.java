/*
 * Pairs the circle feed's View and Presenter. Presenter methods take a load type, a page or an id,
 * and View has an update2* method for each kind of outcome. startNet and endnet wrap a request,
 * and loadFalse carries an error message.
 */
package com.calrolio.ybykd.contract;

import com.calrolio.ybykd.entity.CircleModel;
import com.calrolio.ybykd.entity.CommentConfig;

import java.util.List;

/**
 * 圈子的View与Presenter
 */
public interface CircleContract {

    interface View {
        void startNet();

        void endnet();

        void loadFalse(String msg);

        void update2loadData(int loadType, List<CircleModel.DataBean.ListBean> datas);

        void update2DeleteCircle(String circleId);

        void update2AddFavorite(String circleId);

        void update2DeleteFavort(String circleId);

        void update2AddComment(int circlePosition, CircleModel.DataBean.ListBean.BbsCommentBean addItem);

        void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig);
    }

    interface Presenter {
        void loadData(int loadType, int page);

        void deleteCircle(String circleId);

        void addFavort(String circleId);

        void deleteFavort(String contentId);

        void deleteComment(int commentId, String deleteText);
    }
}
