# Stand-in for the image search service.
import json, os, sys
from http.server import HTTPServer, SimpleHTTPRequestHandler
from urllib.parse import parse_qs, quote


class Handler(SimpleHTTPRequestHandler):
    def do_GET(self):
        args = parse_qs(self.path.partition('?')[2])
        if 'q' not in args:
            return super().do_GET()
        names = [n for n in sorted(os.listdir()) if args['q'][0].lower() in n.lower()]
        start = int(args['start'][0])
        names = names[start:start + int(args['rsz'][0])]
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps({'responseData': {'results': [{'url': base + quote(n)} for n in names]}}).encode())


server = HTTPServer(('127.0.0.1', int(sys.argv[1])), Handler)
base = 'http://%s:%d/' % server.server_address
os.chdir(sys.argv[2])
print(base, flush=True)
server.serve_forever()
