/*
 * Checks that data beans keep their content when written to a Parcel and read back, that one bean
 * survives Java serialization, and that Gson maps renamed JSON keys. JSON samples are written with
 * single quotes and turned into double quotes before parsing. Round-trip comparisons run through
 * Gson's output, so they don't rely on each bean's equals.
 */
package com.evratix.thinksnsplus.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.thinksnsplus.data.beans.EducationSchoolBean;
import com.evratix.thinksnsplus.data.beans.UserNoticeBean;
import com.evratix.thinksnsplus.data.beans.VerifiedBean;
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean;
import com.evratix.thinksnsplus.data.beans.knowledge.SendKownledgeBean;
import com.evratix.thinksnsplus.data.beans.notify.SystemInfo;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean;
import com.evratix.thinksnsplus.data.beans.vip.VipConfigBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BeansTest {
    private final Gson gson = new Gson();

    /**
     * Writes the bean, rewinds, and reads it back with the bean's own creator.
     */
    private <T extends Parcelable> T roundTrip(T bean, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        // Without rewinding, createFromParcel would start reading at the end of the written data.
        parcel.setDataPosition(0);
        T back = creator.createFromParcel(parcel);
        // Fails when the reader consumes fewer bytes than the writer wrote, for instance a field
        // written but never read.
        assertEquals("every byte read back", parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return back;
    }

    private <T extends Parcelable> void assertSurvives(String json, Class<T> type, Parcelable.Creator<T> creator) {
        // Single quotes become double quotes here, so the samples cannot contain a literal
        // apostrophe.
        T bean = gson.fromJson(json.replace('\'', '"'), type);
        T back = roundTrip(bean, creator);
        // A separate instance proves the creator built a new object rather than handing the same
        // one back.
        assertNotSame(bean, back);
        // Equal Gson output means every field Gson sees, nested objects and lists included, came
        // back unchanged.
        assertEquals(gson.toJson(bean), gson.toJson(back));
    }

    @Test
    public void parcelableBeansSurviveARoundTrip() throws Exception {
        // The samples mix nested objects, lists, nulls and absent fields, so each bean's write and
        // read paths meet all of them.
        assertSurvives("{'maxId':7,'id':3,'title':'Run','category':{'id':1,'name':'Sport'},'creator':{'user_id':2,'name':'ann',"
                + "'avatar':{'url':'http://a/1.png'}},'wantJoin':true,'want_joins_count':4,'expense':10,'delete_at':null,"
                + "'list_join':[{'user_id':5,'name':'bob'},{'user_id':6}],'has_join':1}", ActivitiesBean.class, ActivitiesBean.CREATOR);
        assertSurvives("{'user_id':1,'type':'user','state':1,'desc':'ok','slogan':null,'real_name':'Ann','school':'S',"
                + "'id_card':{'number':'123','front':{'url':'f'},'rear':null},'org':{'name':'Org','certificate':{'url':'c'}},"
                + "'person':{'name':'Ann','number':'1'},'owner':null}", VerifiedBean.class, VerifiedBean.CREATOR);
        assertSurvives("{'maxId':2,'id':'n1','type':'event','notifiable_id':3,'data':{'type':'event','event':{'id':9,'message':'Go'}},"
                + "'read_at':null,'created_at':'2018-01-01 10:00:00'}", SystemInfo.class, SystemInfo.CREATOR);
        // Serializing the nested notice into an in-memory stream throws if anything in its graph
        // is not Serializable; the bytes are discarded.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(gson.fromJson("{\"data\":{\"event\":{\"id\":9}}}", SystemInfo.class));
        assertSurvives("{'id':'n2','data':{'topic':{'id':1,'name':'c'},'sender':{'user_id':3,'name':'bob'},'feed':{'id':4},"
                + "'comment':{'id':5,'contents':'hi'},'event':{'id':6,'message':'m'}},'created_at':'x'}", UserNoticeBean.class, UserNoticeBean.CREATOR);
        assertSurvives("{'author_id':1,'category_id':null,'title':'T','price':5,'chapters_enabled':true,'topped':false}",
                SendKownledgeBean.class, SendKownledgeBean.CREATOR);
        assertSurvives("{'maxId':1,'id':3,'title':'Cup','user_id':1,'user':{'user_id':1,'name':'ann'},'category_id':'2','category':{'id':2},"
                + "'photos':[{'image':{'url':'u','node':'1','width':3}},{'video':{'node':'2'},'image':{'node':'3'}}],'content_images':[{'node':'4'}],"
                + "'price':5,'score':6,'liked':true,'buy_conditions':{'checkin':1},'buy_limit_days':2,'options':['S'],'remote_areas':['X']}",
                GoodsBean.class, GoodsBean.CREATOR);
        assertSurvives("{'title':'Cup','category_id':2,'price':5,'score':null,'goodsId':3,'netPhotos':[{'image':{'node':'1'}}],"
                + "'netContentImages':[{'node':'4'}],'options':['S'],'buy_limit_qty':2,'photos':[{'image':'1'}],'content_images':['4'],"
                + "'third_parties':{'tmall':{'id':'9'}}}", SendGoodsDataBean.class, SendGoodsDataBean.CREATOR);
    }

    @Test
    public void parcelizedSchoolKeepsItsSubtree() {
        // The profession has null children, while the school holds a one-element list containing
        // it.
        EducationSchoolBean profession = new EducationSchoolBean(2, null, "College", "Major", "Pro", "Pro", null, null, null, null);
        EducationSchoolBean school = new EducationSchoolBean(1, "School", null, null, null, "School", "CN", "P", "C",
                new ArrayList<>(Arrays.asList(profession)));
        EducationSchoolBean back = roundTrip(school, EducationSchoolBean.CREATOR);
        // This equality relies on EducationSchoolBean.equals, unlike the Gson comparisons above.
        assertEquals(school, back);
        assertEquals("Major", back.getChildren().get(0).getMajor_name());
        // A null children list must come back null, not as an empty list.
        assertNull(roundTrip(profession, EducationSchoolBean.CREATOR).getChildren());
    }

    @Test
    public void vipConfigReadsSerializedNames() {
        // The replace binds to the first literal only, before concatenation, so the rest of the
        // JSON is already written with escaped double quotes.
        VipConfigBean config = gson.fromJson("{'switch':true,'exchange':'http://x','config':{'low':{'name':'L','level':'low',"
                .replace('\'', '"') + "\"setting\":[{\"duration\":3,\"price\":9.5}]}}}", VipConfigBean.class);
        // The JSON key switch cannot be a Java field name, so isVipSwitch reading true shows the
        // key was mapped.
        assertTrue(config.isVipSwitch());
        assertEquals("http://x", config.getExchange());
        assertEquals(3, config.getConfig().low.getSetting().get(0).getDuration());
    }
}
