#!/bin/bash
# Test CA for the local stand-in of the medicines web service (stubs/server). Test use only.
#
# The app's SelfSigningClientBuilder.createClient(Context) trusts ONLY the five certificates in
# src/main/res/raw (R.raw.raiz_ac, cliente_ac, gs_root_ca, gs_cliente_ca, sspa_ext). This script
# makes one test CA and writes its certificate (PEM) into all five, then issues the stand-in's
# TLS certificate from it for 127.0.0.1, localhost and 10.0.2.2 (the host as seen from the Android
# emulator), so OkHttp's default hostname check and the app's trust code both accept it.
#
# usage: stubs/ca/make-ca.sh          keep ca.key/ca.pem if present; re-issue server.p12, refresh res/raw
#        stubs/ca/make-ca.sh --new-ca make a new CA too (then every old server.p12 stops being trusted)
#
# writes (paths relative to the project root):
#   stubs/ca/ca.key        CA private key (RSA 2048, unencrypted: test only)
#   stubs/ca/ca.pem        CA certificate, valid 30 years; use with  curl --cacert stubs/ca/ca.pem
#   stubs/ca/server.p12    PKCS12: server key + certificate (+ CA), alias "server", password below
#   src/main/res/raw/{raiz_ac,cliente_ac,gs_root_ca,gs_cliente_ca,sspa_ext}.crt   copies of ca.pem
# needs: openssl (1.1.1 or 3.x). Re-runnable; nothing else is touched.
set -euo pipefail

P12_PASSWORD=standin          # must match CatalogueServer.KEYSTORE_PASSWORD
DAYS=10958                    # 30 years (CA and server certificate)
SUBJECT_CA="/C=ES/O=Stand-in Test CA (not for production)/CN=Stand-in Test Root CA"
SUBJECT_SERVER="/C=ES/O=Stand-in Test CA (not for production)/CN=localhost"
SAN="IP:127.0.0.1,DNS:localhost,IP:10.0.2.2"
RAW_NAMES="raiz_ac cliente_ac gs_root_ca gs_cliente_ca sspa_ext"

case "${1:-}" in
  -h|--help) sed -n '2,19p' "$0"; exit 0;;
  --new-ca|"") ;;
  *) echo "unknown option $1 (try --help)" >&2; exit 2;;
esac

CA_DIR=$(cd "$(dirname "$0")" && pwd)
ROOT=$(cd "$CA_DIR/../.." && pwd)
RAW=$ROOT/src/main/res/raw
TMP=$(mktemp -d)
trap 'rm -rf "$TMP"' EXIT

if [ "${1:-}" = "--new-ca" ] || [ ! -s "$CA_DIR/ca.key" ] || [ ! -s "$CA_DIR/ca.pem" ]; then
  echo "[make-ca] new CA"
  openssl genrsa -out "$TMP/ca.key" 2048 2>/dev/null
  openssl req -x509 -new -sha256 -key "$TMP/ca.key" -days "$DAYS" -subj "$SUBJECT_CA" \
    -set_serial "0x$(openssl rand -hex 8)" \
    -addext "basicConstraints=critical,CA:TRUE" \
    -addext "keyUsage=critical,keyCertSign,cRLSign" \
    -addext "subjectKeyIdentifier=hash" \
    -out "$TMP/ca.pem"
  mv "$TMP/ca.key" "$CA_DIR/ca.key"
  mv "$TMP/ca.pem" "$CA_DIR/ca.pem"
else
  echo "[make-ca] keeping the existing CA (use --new-ca to replace it)"
fi

echo "[make-ca] server certificate for $SAN"
openssl genrsa -out "$TMP/server.key" 2048 2>/dev/null
openssl req -new -sha256 -key "$TMP/server.key" -subj "$SUBJECT_SERVER" -out "$TMP/server.csr"
cat > "$TMP/server.ext" <<EOF
basicConstraints=critical,CA:FALSE
keyUsage=critical,digitalSignature,keyEncipherment
extendedKeyUsage=serverAuth
subjectAltName=$SAN
subjectKeyIdentifier=hash
authorityKeyIdentifier=keyid
EOF
openssl x509 -req -sha256 -in "$TMP/server.csr" -CA "$CA_DIR/ca.pem" -CAkey "$CA_DIR/ca.key" \
  -set_serial "0x$(openssl rand -hex 8)" -days "$((DAYS - 8))" -extfile "$TMP/server.ext" \
  -out "$TMP/server.pem" 2>/dev/null
openssl verify -CAfile "$CA_DIR/ca.pem" "$TMP/server.pem" >/dev/null
# AES-256/PBKDF2 (openssl 3 default) is read by Java 8u301+, 11.0.12+, 17
openssl pkcs12 -export -name server -inkey "$TMP/server.key" -in "$TMP/server.pem" \
  -certfile "$CA_DIR/ca.pem" -passout "pass:$P12_PASSWORD" -out "$TMP/server.p12"
mv "$TMP/server.p12" "$CA_DIR/server.p12"
chmod 644 "$CA_DIR/server.p12"   # a test key store, readable by whoever runs the tests

mkdir -p "$RAW"
for n in $RAW_NAMES; do
  cp "$CA_DIR/ca.pem" "$RAW/$n.crt"
done

echo "[make-ca] CA:      $(openssl x509 -in "$CA_DIR/ca.pem" -noout -subject -enddate | tr '\n' ' ')"
echo "[make-ca] written: stubs/ca/ca.key stubs/ca/ca.pem stubs/ca/server.p12 src/main/res/raw/{${RAW_NAMES// /,}}.crt"
