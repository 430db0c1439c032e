#!/usr/bin/env python3
"""Stand-in for the app's servers, which are not reachable here: the app server
(http://api-host.example/), the operator's number tracker (http://wap.tracker.example/) and the
image host (http://play-host.example/). The app reaches it as its HTTP proxy, so every request
names its host and path in full. Subscriptions, activation codes and passwords live in memory;
the games come from data.json beside this file. The contract is ../shared/API.md.

    python3 stubs/server.py --port 8080 [--msisdn 8801812345678]

--msisdn is the number the tracker reports; without it the tracker answers "Could not track".
Activation codes are printed on standard output as the SMS the operator would send.
"""
import argparse
import json
import os
import random
import struct
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

# plan id -> kind; a number holds at most one plan of each kind
PLANS = {"225": "download", "226": "online", "227": "download", "228": "online"}
# the categories whose first online game is a top banner, in the order the app reads them
BANNER_CATEGORIES = ["10", "11", "13", "14", "15", "17"]


def small_png():
    """A 16x16 solid grey PNG."""
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    rows = b"".join(b"\x00" + b"\x90\x90\x90" * 16 for _ in range(16))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", 16, 16, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))


class Stub:
    def __init__(self, data, tracked_msisdn):
        self.data = data
        self.tracked_msisdn = tracked_msisdn
        self.subscriptions = {}  # msisdn -> {kind: plan id}
        self.codes = {}  # msisdn -> last activation code made
        self.passwords = {}
        self.png = small_png()

    def tracker(self, query):
        return self.tracked_msisdn or "Could not track"

    def subscription_status(self, q):
        plans = self.subscriptions.get(q["msisdn"], {})
        return {"MSISDN": q["msisdn"], "status": plans.get("download", "Unsubscribed"),
                "status1": plans.get("online", "Unsubscribed")}

    def subscription(self, q):
        plan, msisdn, code = q["serviceId"], q["msisdn"], q["requestCode"]
        kind = PLANS.get(plan)
        if kind is None or not msisdn:
            return {"status": "False"}
        plans = self.subscriptions.setdefault(msisdn, {})
        active = plans.get(kind)
        if code == "1" and active in (None, plan):
            plans[kind] = plan
        elif code == "0" and active == plan:
            del plans[kind]
        else:
            return {"status": "False"}
        return {"status": "True"}

    def download_count(self, q):
        held = self.subscriptions.get(q["msisdn"], {}).get("download")
        return {"count": "0" if held == q["service"] else "1"}

    def activation_code(self, q):
        number = q["mobileno"]
        if not number.isdigit():
            return {"Status": "False", "Message": "Type a valid mobile number"}
        code = "%04d" % random.randint(0, 9999)
        self.codes[number] = code
        print("SMS to %s: %s" % (number, code), flush=True)
        return {"Status": "True", "Message": "Activation code sent to " + number}

    def activation(self, q):
        number, code = q["mobileno"], q["code"]
        if code and self.codes.get(number) == code:
            del self.codes[number]
            return {"Status": "True", "Message": "Activation done"}
        return {"Status": "False", "Message": "Wrong activation code"}

    def type_games(self, q):
        return {"contentList": [g for g in self.data["downloadGames"] if g["type"] == q["id"]]}

    def category_games(self, q):
        return {"contentList": [g for g in self.data["downloadGames"] if g["category"] == q["code"]]}

    def online_games(self, q):
        return {"gameList": self.data["onlineGames"].get(q["code"], [])}

    def online_categories(self, q):
        return {"BillbroadList": [self.data["onlineGames"][c][0] for c in BANNER_CATEGORIES]}

    def reset(self, q):
        if not q["mobileno"]:
            return {"Status": "False"}
        self.passwords[q["mobileno"]] = q["password"]
        return {"Status": "True"}

    ROUTES = {
        "/mobiletrack/default.aspx": tracker,
        "/api/SubscriptionStatus": subscription_status,
        "/api/Subscription": subscription,
        "/api/DownloadCount": download_count,
        "/api/ActivationCode": activation_code,
        "/api/Activation": activation,
        "/api/TypeGames": type_games,
        "/api/CategoryGames": category_games,
        "/api/OnlineGames": online_games,
        "/api/OnlineGameCategories": online_categories,
        "/Reset": reset,
    }


def handler_for(stub):
    class Handler(BaseHTTPRequestHandler):
        def do_POST(self):
            # a form (the password reset) sends its fields in the body
            self.do_GET(self.rfile.read(int(self.headers.get("Content-Length", 0))).decode())

        def do_GET(self, form=""):
            url = urlsplit(self.path)
            query = {k: v[0] for k, v in parse_qs(url.query + "&" + form, keep_blank_values=True).items()}
            route = Stub.ROUTES.get(url.path)
            if url.path.endswith((".png", ".jpg")):
                self.answer(200, "image/png", stub.png)
            elif route is None:
                self.answer(404, "text/plain", b"Not found")
            else:
                try:
                    result = route(stub, query)
                except KeyError as missing:
                    self.answer(400, "text/plain", ("Missing %s" % missing).encode())
                    return
                if isinstance(result, str):
                    self.answer(200, "text/plain", result.encode())
                else:
                    self.answer(200, "application/json", json.dumps(result).encode())

        def answer(self, code, content_type, body):
            self.send_response(code)
            self.send_header("Content-Type", content_type)
            self.send_header("Content-Length", str(len(body)))
            self.end_headers()
            self.wfile.write(body)

    return Handler


def main():
    parser = argparse.ArgumentParser(description="Stand-in for the app's servers")
    parser.add_argument("--port", type=int, required=True)
    parser.add_argument("--msisdn", default="", help="the number the tracker reports")
    args = parser.parse_args()
    with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json")) as f:
        data = json.load(f)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), handler_for(Stub(data, args.msisdn)))
    print("Stub listening on 127.0.0.1:%d" % args.port, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
