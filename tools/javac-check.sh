#!/usr/bin/env bash
# Developer check: javac over the Java sources alone (the build runs javac only once kotlinc passes).
# Errors about classes written in Kotlin are expected here. Run after `mvn -o -q generate-sources`.
# Usage: bash tools/javac-check.sh > /tmp/javac.log 2>&1
cd "$(dirname "$0")/.."
[ -f target/cp.txt ] || mvn -o -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
cp=$(tr ':' '\n' < target/cp.txt | grep -v '\.aar$' | paste -sd:)
rm -rf target/javac-check; mkdir -p target/javac-check
find target/src-main target/stubs-main target/generated-sources/r -name '*.java' > target/javac-files.txt
javac -proc:none -XDshould-stop.ifError=FLOW -nowarn -encoding UTF-8 -Xmaxerrs 100000 -d target/javac-check -cp "target/classes:$cp" @target/javac-files.txt
