// Stand-in for the gRPC runtime's server side: a Finagle h2 service that hands each request to the
// rpc named by its path, "/" + service name + "/" + rpc name.
package io.buoyant.grpc.runtime

import com.twitter.finagle.{Service => FinagleService}
import com.twitter.finagle.buoyant.h2
import com.twitter.util.Future

object ServerDispatcher {
  trait Service {
    def name: String
    def rpcs: Seq[Rpc]
  }

  trait Rpc {
    def name: String
    def apply(req: h2.Request): Future[h2.Response]
  }

  object Rpc {
    class StreamToStream[Req, Rsp](
      val name: String,
      fn: Stream[Req] => Stream[Rsp],
      reqCodec: Codec[Req],
      rspCodec: Codec[Rsp]
    ) extends Rpc {
      def apply(req: h2.Request): Future[h2.Response] =
        Future.value(h2.Response(fn(req.messages.map(reqCodec.decodeBuf)).map(rspCodec.encodeBuf)))
    }
  }

  def apply(services: Service*): ServerDispatcher = new ServerDispatcher(services)
}

class ServerDispatcher(services: Seq[ServerDispatcher.Service])
  extends FinagleService[h2.Request, h2.Response] {

  private[this] val routes: Map[String, ServerDispatcher.Rpc] =
    services.flatMap(svc => svc.rpcs.map(rpc => s"/${svc.name}/${rpc.name}" -> rpc)).toMap

  def apply(req: h2.Request): Future[h2.Response] = routes.get(req.path) match {
    case Some(rpc) => rpc(req)
    case None => Future.exception(new IllegalArgumentException(s"no rpc serves path ${req.path}"))
  }
}
