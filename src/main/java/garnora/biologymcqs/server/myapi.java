/*
 * Declares Retrofit endpoints for books, a book's chapters and diagrams, each returning a Call to
 * execute or enqueue.
 */
package garnora.biologymcqs.server;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface myapi {
@GET("FetchBooks.php")
Call<ResponseBook> getBook();

    /**
     * Sends bookId as a form-encoded POST field.
     */
    @FormUrlEncoded
    @POST("FetchChapter.php")
    Call<ResponseBookChap> getChapter(@Field("bookId") String bookId);

    @GET("diagram.php")
    Call<ResponseDiagram> getDiagram();

}
