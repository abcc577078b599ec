/*
 * Builds a Mixer whose three methods answer each request in the stream with a response that
 * carries the same requestIndex. It wraps that Mixer in a server dispatcher and calls it through
 * Mixer.Client. main sends two requests per RPC, the first with an attribute bag and the second
 * without one, and prints each response once the whole stream has finished.
 */
package examples

import com.google.local.DurationProto.Duration
import com.google.rpc.StatusProto.Status
import com.twitter.util.Await
import io.buoyant.grpc.runtime.{ServerDispatcher, Stream}
import istio.mixer.v1._

/** Serves a plain in-process Mixer and calls each of its RPCs through Mixer.Client. */
object MixerExample {
  /**
   * Status code 0, shared by check and quota responses; report responses leave result unset.
   */
  private val ok = Some(Status(code = Some(0)))

  object InProcessMixer extends Mixer {
    def check(req: Stream[CheckRequest]): Stream[CheckResponse] =
      // Every check response gets the same expiration: Duration's first field is seconds, so 60
      // seconds and no nanos.
      req.map(r => CheckResponse(r.requestIndex, result = ok, expiration = Some(Duration(Some(60)))))
    def report(req: Stream[ReportRequest]): Stream[ReportResponse] =
      req.map(r => ReportResponse(r.requestIndex))
    def quota(req: Stream[QuotaRequest]): Stream[QuotaResponse] =
      // The amount is echoed back as asked, so the second quota request prints amount 5.
      req.map(r => QuotaResponse(r.requestIndex, result = ok, amount = r.amount))
  }

  def main(args: Array[String]): Unit = {
    // The client and server codecs meet only through this dispatcher, so every request is encoded
    // and decoded in-process.
    val client = new Mixer.Client(ServerDispatcher(Mixer.Server(InProcessMixer)))
    // Each typed map is keyed by the same index as its name in dictionary, e.g. 2 -> 1024L pairs
    // with request.size.
    val attributes = Attributes(
      dictionary = Map(1 -> "source.name", 2 -> "request.size", 3 -> "request.secure"),
      stringAttributes = Map(1 -> "productpage"),
      int64Attributes = Map(2 -> 1024L),
      boolAttributes = Map(3 -> true)
    )
    // Blocks until the response stream ends, so all check lines print before the report RPC
    // starts.
    def show[T](rpc: String, rsp: Stream[T]): Unit = Await.result(rsp.toSeq()).foreach(r => println(s"$rpc: $r"))

    show("check", client.check(Stream(CheckRequest(Some(0), Some(attributes)), CheckRequest(Some(1)))))
    show("report", client.report(Stream(ReportRequest(Some(0), Some(attributes)), ReportRequest(Some(1)))))
    show("quota", client.quota(Stream(
      QuotaRequest(Some(0), quota = Some("requestcount"), amount = Some(1)),
      QuotaRequest(Some(1), quota = Some("requestcount"), amount = Some(5)))))
  }
}
