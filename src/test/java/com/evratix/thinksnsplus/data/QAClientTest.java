/*
 * Drives QAClient against the local API server from StandIn, seeded with two users, a token for
 * the first and three questions, and logged in as that user. Each call is made blocking with
 * toBlocking().first(), so results and HTTP errors arrive on the test thread.
 */
package com.evratix.thinksnsplus.data;

import com.evratix.thinksnsplus.StandIn;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.qa.QABean;
import com.evratix.thinksnsplus.data.beans.qa.QACreatReqeustBean;
import com.evratix.thinksnsplus.data.source.remote.QAClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import apistub.ApiServer;
import retrofit2.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class QAClientTest {
    private ApiServer server;
    private QAClient client;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start("{'users':[{'id':1,'name':'ann'},{'id':2,'name':'bob'}],'tokens':[{'token':'t1','user_id':1}],"
                + "'questions':[{'id':1,'user_id':2,'subject':'How to cook rice','category_id':'3','comments_count':5,'favorites_count':0},"
                + "{'id':2,'user_id':1,'subject':'Where to buy rice','category_id':'3','comments_count':9,'favorites_count':0},"
                + "{'id':3,'user_id':2,'subject':'Best tea','category_id':'4','comments_count':1,'favorites_count':0}]}");
        StandIn.login("t1", 1, "ann");
        // The client comes from the app's component, so it uses the root URL StandIn set.
        client = AppApplication.AppComponentHolder.getAppComponent().qaclient();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Only category, keyword, offset, limit and order vary; the other filters are passed as null.
     */
    private List<QABean> list(String categoryId, String keyword, int offset, Integer limit, String order) {
        return client.getQAs(null, null, categoryId, null, null, keyword, null, null, null, offset, limit, order, null, true)
                .toBlocking().first();
    }

    @Test
    public void listsFiltersPagesGetsCreatesEditsReportsAndFavorites() {
        assertEquals(3, list(null, null, 0, null, "desc").size());
        // Both rice questions are in category 3; by comments_count descending, id 2 with 9
        // comments comes before id 1 with 5.
        List<QABean> rice = list("3", "rice", 0, 15, "comments_count desc");
        assertEquals(2, rice.size());
        assertEquals(2, rice.get(0).id);
        // Offset 1 with limit 1 skips the first question in ascending order and returns only the
        // second, id 2.
        List<QABean> second = list(null, null, 1, 1, "asc");
        assertEquals(1, second.size());
        assertEquals(2, second.get(0).id);

        assertEquals("Best tea", client.getQAyId(3, "author.verification").toBlocking().first().subject);

        QACreatReqeustBean request = new QACreatReqeustBean();
        request.subject = "Green or black?";
        request.category_id = "4";
        QABean created = client.createQA(request).toBlocking().first();
        // The new question belongs to user 1, the owner of the logged-in token.
        assertEquals(1, created.user_id);
        request.subject = "Green or black tea?";
        assertEquals("Green or black tea?", client.editQA(created.id, request).toBlocking().first().subject);
        // Category 4 now holds the original question 3 and the created one.
        assertEquals(2, list("4", null, 0, 15, "desc").size());

        assertTrue(client.report("3", "spam").toBlocking().first().message.length() > 0);
        client.collect(3).toBlocking().first();
        QABean favorited = client.getQAyId(3, "author.verification").toBlocking().first();
        // Favoriting question 3 sets favorited and raises its count from 0 to 1; removing it
        // brings the count back to 0.
        assertTrue(favorited.favorited);
        assertEquals(1, favorited.favorites_count);
        client.delCollect(3).toBlocking().first();
        assertEquals(0, client.getQAyId(3, "author.verification").toBlocking().first().favorites_count);
    }

    @Test
    public void missingQuestionComesBackAsError() {
        try {
            // A 404 from the server is thrown here as a retrofit HttpException.
            client.getQAyId(99, "author.verification").toBlocking().first();
            fail();
        } catch (HttpException e) {
            assertEquals(404, e.code());
        }
    }
}
