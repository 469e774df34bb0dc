package unnamed;

import com.renn.rennsdk.http.HttpRequest;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.Writer;

/**
 * Copies the buffered reader into the writer through request.copy. The input and the flag go to
 * CloseOperation.
 */
public class CopyBufferedReaderOperation extends HttpRequest.CloseOperation<HttpRequest> {
	final HttpRequest request;
	
	private final BufferedReader reader;

	private final Writer writer;

	public CopyBufferedReaderOperation(HttpRequest request, final Closeable input,
			final boolean closeable,
			final BufferedReader reader, final Writer writer) {
		super(input, closeable);

		this.request = request;
		this.reader = reader;
		this.writer = writer;
	}

	/**
	 * Execute operation
	 * 
	 * @return this request
	 * @throws HttpRequest.HttpRequestException
	 * @throws IOException
	 */
	@Override
	public HttpRequest run() throws HttpRequest.HttpRequestException, IOException {
		return copyContent();
	}

	public HttpRequest copyContent() throws IOException {
		return request.copy(reader, writer);
	}
};
