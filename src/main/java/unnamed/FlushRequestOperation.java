package unnamed;

import com.renn.rennsdk.http.HttpRequest;

import java.io.Flushable;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

/**
 * Copies the reader into the writer through request.copy. The output is passed to FlushOperation.
 */
public class FlushRequestOperation extends HttpRequest.FlushOperation<HttpRequest> {

	final HttpRequest request;
	private final Reader reader;
	private final Writer writer;

	public FlushRequestOperation(HttpRequest request, final Flushable output, final Reader input, final Writer writer) {
		super(output);

		this.request = request;
		this.reader = input;
		this.writer = writer;
	}
	
	@Override
	protected HttpRequest run() throws com.renn.rennsdk.http.HttpRequest.HttpRequestException,
			IOException {
		return copyContent();
	}
	
	protected HttpRequest copyContent() throws IOException {
		return this.request.copy(reader, writer);
	}
}
