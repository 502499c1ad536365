/*
 * Reads the device's phone contacts and returns them as one sorted list, with no network call.
 * getPhoneBook calls readPhoneBook, which turns each phone-number row from the contacts provider
 * into a ContactPeople entry. Each entry holds the name, a cleaned number and the value
 * PinyinUtils gives for the name. The list is then sorted with PinyinComparator and wrapped in an
 * Observable. The injected fields are not read and are cleared on destroy.
 */
package com.talvinor.officeapp.mvp.contact.model;

import android.app.Application;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.entry.ContactPeople;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.contact.PinyinComparator;
import com.talvinor.officeapp.mvp.contact.contract.PhoneBookContract;
import com.talvinor.officeapp.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class PhoneBookModel extends BaseModel implements PhoneBookContract.Model
{
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PhoneBookModel(ApiManager apiManager, CacheManager cacheManager)
    {
        super(apiManager, cacheManager);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<List<ContactPeople>> getPhoneBook() {
        // The query and the sort run here on the calling thread as soon as getPhoneBook is called,
        // not on subscription, because Observable.just only wraps a finished list.
        List<ContactPeople> contactPersonList = readPhoneBook();
        Collections.sort(contactPersonList,new PinyinComparator());
        return Observable.just(contactPersonList);
    }



    private List<ContactPeople> readPhoneBook() {
        List<ContactPeople> contactList = new ArrayList<>();
        // The query returns one row per phone number, so a contact with two numbers yields two
        // entries. The selection excludes rows whose display name equals either string in the
        // arguments.
        Cursor cursor = ShuiGeApplication.getContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + "!=?  and " + ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + "!=?",
                new String[]{"钉钉官方短信", "钉钉DING消息"}, null);

        try {
        while (cursor.moveToNext()) {
            //获取联系人姓名
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            //获取联系人号码，去除 -，减号
            String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            // Removes hyphens and spaces so that numbers hold only the remaining characters; for
            // example, "12-34 56" becomes "123456".
            number = number.replaceAll("-", "").replaceAll(" ", "");// 将电话号码里面的减号以及空格都去掉
            contactList.add(new ContactPeople(name, number, PinyinUtils.getPingYinFirstLetter(name)));
        }
        } finally {
            // Closes the cursor even when reading a row throws; an empty result just leaves the
            // list empty.
            cursor.close();
        }
        return contactList;
    }

}
