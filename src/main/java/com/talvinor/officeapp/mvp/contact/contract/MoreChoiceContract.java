/*
 * Declares an empty view and model contract, so a class bound to it gets only what BaseView and
 * IModel define.
 */
package com.talvinor.officeapp.mvp.contact.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;

public interface MoreChoiceContract {

    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends BaseView {

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {

    }
}
