package unnamed;

public class PassThroughInterceptor implements Interceptor2 {

    public static final PassThroughInterceptor INSTANCE = new PassThroughInterceptor();

    public static Interceptor2 getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the request unchanged; dataRequest is ignored.
     */
    @Override
    public Request process(Request request, DataRequest dataRequest) {
        return request;
    }
}
