#!/usr/bin/env bash
# Run by Maven at generate-sources. Opens the AARs that maven-dependency-plugin copied to
# target/dependency/<scope>, puts their classes on the class paths (test scope: test-classes),
# and makes R and the resource package (target/resources.ap_) with one aapt run.
set -euo pipefail
t=target
rm -rf "$t/aar"
res=()
pkgs=()
for scope in compile runtime test; do
  out=$t/classes
  [ "$scope" = test ] && out=$t/test-classes
  for a in "$t/dependency/$scope"/*.aar; do
    [ -e "$a" ] || continue
    d=$t/aar/$(basename "$a" .aar)
    mkdir -p "$d" "$out"
    unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
    [ "$scope" = test ] && continue
    if [ -d "$d/res" ]; then
      # aapt v1 rejects <id name=".."/> in values XML.
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
      res+=(-S "$d/res")
    fi
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  done
done
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
