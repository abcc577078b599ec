// Stand-in for the gRPC runtime's client side: sends a stream of messages for one rpc path through
// a Finagle h2 service and decodes the messages of its response.
package io.buoyant.grpc.runtime

import com.twitter.finagle.Service
import com.twitter.finagle.buoyant.h2

object ClientDispatcher {
  object Rpc {
    class StreamToStream[Req, Rsp](
      client: Service[h2.Request, h2.Response],
      path: String,
      reqCodec: Codec[Req],
      rspCodec: Codec[Rsp]
    ) extends (Stream[Req] => Stream[Rsp]) {
      def apply(msgs: Stream[Req]): Stream[Rsp] =
        Stream.fromFuture(client(h2.Request(path, msgs.map(reqCodec.encodeBuf))))
          .flatMap(_.messages.map(rspCodec.decodeBuf))
    }
  }
}
